package com.brilano.xiaoxlh.base

import com.brilano.chat.service.SocketService
import com.brilano.login.service.LoginService
import com.brilano.mine.service.MineService
import com.brilano.mine.service.WalletService
import com.brilano.module.service.AuthService
import com.brilano.module.service.HomeService
import com.brilano.network.RetrofitManager
import com.brilano.order.service.GoldService
import com.brilano.order.service.OrderService
import com.brilano.pay.service.PayService
import com.brilano.shop.service.ShopService
import com.brilano.xiaoxlh.service.MainService
import org.koin.dsl.module

/**
 * Koin依赖注入模块定义
 *
 * - data层注入：网络服务接口（Service）
 * - repository层注入：数据层仓库类（见 RepositoryModule.kt）
 * - fragment层注入：预留
 * - dialog层注入：预留
 *
 * Repository通过get()获取data层的Service。
 * 网络服务通过 [RetrofitManager] 创建。
 */

// ==================== 数据层依赖注入 ====================
// 每个 Service 通过 RetrofitManager 的 create() 创建，作为单例注册
val dataSourceModule = module {
    // ---------- 主模块数据层组件 ----------
    single<MainService> { RetrofitManager.getInstance().create(MainService::class.java) }

    // ---------- 登录模块数据层组件 ----------
    single<LoginService> { RetrofitManager.getInstance().create(LoginService::class.java) }

    // ---------- 首页模块数据层组件 ----------
    single<HomeService> { RetrofitManager.getInstance().create(HomeService::class.java) }

    // ---------- 商品模块数据层组件 ----------
    single<ShopService> { RetrofitManager.getInstance().create(ShopService::class.java) }

    // ---------- 订单模块数据层组件 ----------
    single<OrderService> { RetrofitManager.getInstance().create(OrderService::class.java) }

    // ---------- 支付模块数据层组件 ----------
    single<PayService> { RetrofitManager.getInstance().create(PayService::class.java) }

    // ---------- 聊天模块数据层组件 ----------
    single<SocketService> { RetrofitManager.getInstance().create(SocketService::class.java) }

    // ---------- 我的模块数据层组件 ----------
    single<MineService> { RetrofitManager.getInstance().create(MineService::class.java) }

    // ---------- 认证模块数据层组件 ----------
    single<AuthService> { RetrofitManager.getInstance().create(AuthService::class.java) }

    // ---------- 钱包模块数据层组件 ----------
    single<WalletService> { RetrofitManager.getInstance().create(WalletService::class.java) }

    // ---------- 金币模块数据层组件 ----------
    single<GoldService> { RetrofitManager.getInstance().create(GoldService::class.java) }
}

// ==================== Fragment层依赖注入 ====================
// 预留扩展
val fragmentModule = module {
}

// ==================== Dialog层依赖注入 ====================
// 预留扩展
val dialogModule = module {
}

// ==================== Adapter层依赖注入 ====================
// 预留扩展
val adapterModule = module {
}
