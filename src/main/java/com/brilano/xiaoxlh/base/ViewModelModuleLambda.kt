package com.brilano.xiaoxlh.base

import com.brilano.chat.viewmodel.ChatViewModel
import com.brilano.login.viewmodel.LoginViewModel
import com.brilano.mine.viewmodel.MineViewModel
import com.brilano.mine.viewmodel.WalletViewModel
import com.brilano.module.viewmodel.AuthViewModel
import com.brilano.module.viewmodel.ExamineViewModel
import com.brilano.module.viewmodel.HomeViewModel
import com.brilano.order.viewmodel.AddressViewModel
import com.brilano.order.viewmodel.ConfigOrderViewModel
import com.brilano.order.viewmodel.GoldViewModel
import com.brilano.order.viewmodel.OrderDetailViewModel
import com.brilano.order.viewmodel.OrderViewModel
import com.brilano.pay.viewmodel.ShopPayViewModel
import com.brilano.shop.viewmodel.ShopCarViewModel
import com.brilano.shop.viewmodel.ShopDetailViewModel
import com.brilano.shop.viewmodel.ShopSearchViewModel
import com.brilano.shop.viewmodel.ShopSortViewModel
import com.brilano.xiaoxlh.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Definitions
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.dsl.module

// Registers every view model of the app as a factory definition in the module's root scope.
internal object ViewModelModuleLambda : Function1<Module, Unit> {
  /**
   * Every view model goes through the same steps: a creating lambda, a factory-kind bean
   * definition in the module's root scope, saving it, then marking it as a view model. Only the
   * class differs between blocks, so a new view model should copy one block whole, keeping the
   * lambda's type and the class argument the same.
   */
  override operator fun invoke(module: Module) {
    // Built with its repository, resolved by get() from the repository module; any parameters
    // passed at lookup are ignored.
    val definition: Definition<MainViewModel> = { MainViewModel(get()) }
    val definition_a = Definitions
    // A factory kind makes Koin run the lambda on every request instead of caching one instance.
    // Keeping a view model across configuration changes is left to Android's view model store.
    val definition_b = Kind.Factory
    val definition_c = module.rootScope
    // Options come from the module with the flag false. Whether a duplicate may replace an earlier
    // definition depends on the module's own setting.
    val definition_d = module.makeOptions(false)
    // The null qualifier and the empty list of secondary types mean each view model is found only
    // by its exact class, not by a name or a supertype. Registering the same class twice in this
    // scope would therefore collide on one key.
    val instance = BeanDefinition(definition_c, MainViewModel::class,
        null, definition, definition_b, emptyList(), definition_d)
    definition_c.save(instance)
    // The mark is set on the same object that was saved above, so it still takes effect. It flags
    // the definition for Koin's view model lookups.
    instance.setIsViewModel()
    // Same steps as the block above. No block reads another's values, so their order does not
    // matter.
    val definition_a_a: Definition<LoginViewModel> = { LoginViewModel(get()) }
    val definition_a_c = Kind.Factory
    val definition_a_d = module.rootScope
    val definition_a_e = module.makeOptions(false)
    val instance_a = BeanDefinition(definition_a_d, LoginViewModel::class,
        null, definition_a_a, definition_a_c, emptyList(), definition_a_e)
    definition_a_d.save(instance_a)
    instance_a.setIsViewModel()
    val definition_b_a: Definition<HomeViewModel> = { HomeViewModel(get()) }
    val definition_b_c = Kind.Factory
    val definition_b_d = module.rootScope
    val definition_b_e = module.makeOptions(false)
    val instance_b = BeanDefinition(definition_b_d, HomeViewModel::class,
        null, definition_b_a, definition_b_c, emptyList(), definition_b_e)
    definition_b_d.save(instance_b)
    instance_b.setIsViewModel()
    val definition_c_a: Definition<MineViewModel> = { MineViewModel(get()) }
    val definition_c_c = Kind.Factory
    val definition_c_d = module.rootScope
    val definition_c_e = module.makeOptions(false)
    val instance_c = BeanDefinition(definition_c_d, MineViewModel::class,
        null, definition_c_a, definition_c_c, emptyList(), definition_c_e)
    definition_c_d.save(instance_c)
    instance_c.setIsViewModel()
    val definition_d_a: Definition<ChatViewModel> = { ChatViewModel(get()) }
    val definition_d_c = Kind.Factory
    val definition_d_d = module.rootScope
    val definition_d_e = module.makeOptions(false)
    val instance_d = BeanDefinition(definition_d_d, ChatViewModel::class,
        null, definition_d_a, definition_d_c, emptyList(), definition_d_e)
    definition_d_d.save(instance_d)
    instance_d.setIsViewModel()
    val definition_e_a: Definition<ShopDetailViewModel> = { ShopDetailViewModel(get()) }
    val definition_e_c = Kind.Factory
    val definition_e_d = module.rootScope
    val definition_e_e = module.makeOptions(false)
    val instance_e = BeanDefinition(definition_e_d, ShopDetailViewModel::class,
        null, definition_e_a, definition_e_c, emptyList(), definition_e_e)
    definition_e_d.save(instance_e)
    instance_e.setIsViewModel()
    val definition_f_a: Definition<ShopCarViewModel> = { ShopCarViewModel(get()) }
    val definition_f_c = Kind.Factory
    val definition_f_d = module.rootScope
    val definition_f_e = module.makeOptions(false)
    val instance_f = BeanDefinition(definition_f_d, ShopCarViewModel::class,
        null, definition_f_a, definition_f_c, emptyList(), definition_f_e)
    definition_f_d.save(instance_f)
    instance_f.setIsViewModel()
    val definition_g_a: Definition<ShopSortViewModel> = { ShopSortViewModel(get()) }
    val definition_g_c = Kind.Factory
    val definition_g_d = module.rootScope
    val definition_g_e = module.makeOptions(false)
    val instance_g = BeanDefinition(definition_g_d, ShopSortViewModel::class,
        null, definition_g_a, definition_g_c, emptyList(), definition_g_e)
    definition_g_d.save(instance_g)
    instance_g.setIsViewModel()
    val definition_h_a: Definition<ShopSearchViewModel> = { ShopSearchViewModel(get()) }
    val definition_h_c = Kind.Factory
    val definition_h_d = module.rootScope
    val definition_h_e = module.makeOptions(false)
    val instance_h = BeanDefinition(definition_h_d, ShopSearchViewModel::class,
        null, definition_h_a, definition_h_c, emptyList(), definition_h_e)
    definition_h_d.save(instance_h)
    instance_h.setIsViewModel()
    val definition_i_a: Definition<OrderViewModel> = { OrderViewModel(get()) }
    val definition_i_c = Kind.Factory
    val definition_i_d = module.rootScope
    val definition_i_e = module.makeOptions(false)
    val instance_i = BeanDefinition(definition_i_d, OrderViewModel::class,
        null, definition_i_a, definition_i_c, emptyList(), definition_i_e)
    definition_i_d.save(instance_i)
    instance_i.setIsViewModel()
    val definition_j_a: Definition<ConfigOrderViewModel> = { ConfigOrderViewModel(get()) }
    val definition_j_c = Kind.Factory
    val definition_j_d = module.rootScope
    val definition_j_e = module.makeOptions(false)
    val instance_j = BeanDefinition(definition_j_d, ConfigOrderViewModel::class,
        null, definition_j_a, definition_j_c, emptyList(), definition_j_e)
    definition_j_d.save(instance_j)
    instance_j.setIsViewModel()
    val definition_k_a: Definition<AddressViewModel> = { AddressViewModel(get()) }
    val definition_k_c = Kind.Factory
    val definition_k_d = module.rootScope
    val definition_k_e = module.makeOptions(false)
    val instance_k = BeanDefinition(definition_k_d, AddressViewModel::class,
        null, definition_k_a, definition_k_c, emptyList(), definition_k_e)
    definition_k_d.save(instance_k)
    instance_k.setIsViewModel()
    val definition_l_a: Definition<OrderDetailViewModel> = { OrderDetailViewModel(get()) }
    val definition_l_c = Kind.Factory
    val definition_l_d = module.rootScope
    val definition_l_e = module.makeOptions(false)
    val instance_l = BeanDefinition(definition_l_d, OrderDetailViewModel::class,
        null, definition_l_a, definition_l_c, emptyList(), definition_l_e)
    definition_l_d.save(instance_l)
    instance_l.setIsViewModel()
    val definition_m_a: Definition<AuthViewModel> = { AuthViewModel(get()) }
    val definition_m_c = Kind.Factory
    val definition_m_d = module.rootScope
    val definition_m_e = module.makeOptions(false)
    val instance_m = BeanDefinition(definition_m_d, AuthViewModel::class,
        null, definition_m_a, definition_m_c, emptyList(), definition_m_e)
    definition_m_d.save(instance_m)
    instance_m.setIsViewModel()
    val definition_n_a: Definition<WalletViewModel> = { WalletViewModel(get()) }
    val definition_n_c = Kind.Factory
    val definition_n_d = module.rootScope
    val definition_n_e = module.makeOptions(false)
    val instance_n = BeanDefinition(definition_n_d, WalletViewModel::class,
        null, definition_n_a, definition_n_c, emptyList(), definition_n_e)
    definition_n_d.save(instance_n)
    instance_n.setIsViewModel()
    val definition_o_a: Definition<ExamineViewModel> = { ExamineViewModel(get()) }
    val definition_o_c = Kind.Factory
    val definition_o_d = module.rootScope
    val definition_o_e = module.makeOptions(false)
    val instance_o = BeanDefinition(definition_o_d, ExamineViewModel::class,
        null, definition_o_a, definition_o_c, emptyList(), definition_o_e)
    definition_o_d.save(instance_o)
    instance_o.setIsViewModel()
    val definition_p_a: Definition<GoldViewModel> = { GoldViewModel(get()) }
    val definition_p_c = Kind.Factory
    val definition_p_d = module.rootScope
    val definition_p_e = module.makeOptions(false)
    val instance_p = BeanDefinition(definition_p_d, GoldViewModel::class,
        null, definition_p_a, definition_p_c, emptyList(), definition_p_e)
    definition_p_d.save(instance_p)
    instance_p.setIsViewModel()
    val definition_q_a: Definition<ShopPayViewModel> = { ShopPayViewModel(get()) }
    val definition_q_c = Kind.Factory
    val definition_q_d = module.rootScope
    val definition_q_e = module.makeOptions(false)
    val instance_q = BeanDefinition(definition_q_d, ShopPayViewModel::class,
        null, definition_q_a, definition_q_c, emptyList(), definition_q_e)
    definition_q_d.save(instance_q)
    instance_q.setIsViewModel()
  }
}

// 视图模型层依赖注入：ViewModelModuleLambda 声明的全部 ViewModel
val viewModelModule = module(moduleDeclaration = ViewModelModuleLambda)
