/*
 * Declares a Koin module that registers seventeen repositories as singletons, each built from one
 * constructor argument that Koin resolves with get(). Koin creates each repository lazily, the
 * first time something asks for it, and then reuses that instance for later lookups. The
 * argument's type comes from each repository's constructor, so a loaded module must define it, or
 * resolution throws on first request.
 */
package com.brilano.xiaoxlh.base

import com.brilano.chat.repository.SocketRepository
import com.brilano.login.repository.LoginRepository
import com.brilano.mine.repository.MineRepository
import com.brilano.mine.repository.WalletRepository
import com.brilano.module.repository.AuthRepository
import com.brilano.module.repository.HomeRepository
import com.brilano.order.repository.AddressRepository
import com.brilano.order.repository.ConfigOrderRepository
import com.brilano.order.repository.GoldRepository
import com.brilano.order.repository.OrderDetailRepository
import com.brilano.order.repository.OrderRepository
import com.brilano.pay.repository.PayRepository
import com.brilano.shop.repository.ShopCarRepository
import com.brilano.shop.repository.ShopDetailRepository
import com.brilano.shop.repository.ShopSearchRepository
import com.brilano.shop.repository.ShopSortRepository
import com.brilano.xiaoxlh.repository.MainRepository
import org.koin.dsl.module

/**
 * Load this module into the Koin application together with whatever module supplies the
 * repositories' constructor dependency; the view-model factories in this package look these
 * repositories up by type.
 */
val repositoryModule=module{
    // The explicit type argument registers each instance only under the class named here, so a
    // lookup by a supertype or interface will not match unless a binding is added.
    single<MainRepository> { MainRepository(get()) }
    single<LoginRepository> { LoginRepository(get()) }
    single<MineRepository> { MineRepository(get()) }
    single<HomeRepository> { HomeRepository(get()) }
    single<ShopDetailRepository>{ShopDetailRepository(get())}
    single<ShopCarRepository>{ShopCarRepository(get())}
    single <OrderRepository>{OrderRepository(get())}
    single <PayRepository>{PayRepository(get())}
    single <ConfigOrderRepository>{ConfigOrderRepository(get())}
    single <AddressRepository>{AddressRepository(get())}
    single <SocketRepository>{SocketRepository(get())}
    single <ShopSortRepository>{ShopSortRepository(get())}
    single <ShopSearchRepository>{ShopSearchRepository(get())}
    single <OrderDetailRepository>{OrderDetailRepository(get())}
    single <AuthRepository>{AuthRepository(get())}
    single <WalletRepository>{WalletRepository(get())}
    single <GoldRepository>{GoldRepository(get())}
}
