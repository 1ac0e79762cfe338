/*
 * Builds the Koin module that lets screens obtain the app's eighteen view models.
 * ViewModelModuleLambda is a Module-to-Unit function that `module()` runs once, while
 * viewModelModule is first initialized. Each pass registers one class the same way: a creating
 * lambda, a BeanDefinition of factory kind in the root scope, saving it there, then flagging it as
 * a view model. Nothing is built while registering. Each lambda runs only when a screen asks for
 * that class, and it then pulls its one constructor argument from whatever Koin modules are loaded
 * alongside this one.
 */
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
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.dsl.module

// Registers every view model of the app as a factory definition in the module's root scope.
internal object ViewModelModuleLambda : Function1<Module, Unit> {
  /**
   * Every view model goes through the same steps: a creating lambda, a factory-kind bean
   * mainViewModelDefinition in the module's root scope, saving it, then marking it as a view model. Only the
   * class differs between blocks, so a new view model should copy one block whole, keeping the
   * lambda's type and the class argument the same.
   */
  override operator fun invoke(module: Module) {
    // Built with its repository, resolved by get() from the repository module; any parameters
    // passed at lookup are ignored.
    val mainViewModelDefinition: Definition<MainViewModel> = { MainViewModel(get()) }
    // A factory definition makes Koin run the lambda again on every resolution and keep no
    // instance. Reuse across rotation therefore comes from Android's ViewModelStore, reached
    // through the view model flag set below.
    val mainViewModelKind = Kind.Factory
    // The root scope holds global definitions, so these view models can be resolved without
    // opening any named Koin scope first.
    val mainViewModelScope = module.rootScope
    // Passing false asks for no override and no eager start for this bean alone. Both flags are
    // combined with the module's own settings, which `module()` leaves at their defaults here.
    val mainViewModelOptions = module.makeOptions(false)
    // With a null qualifier and no secondary types, the bean is found only by its exact class.
    // Asking for a supertype or an interface it implements will not match. A second registration
    // of the same class in the root scope would claim the same key.
    val mainViewModelBean = BeanDefinition(mainViewModelScope, MainViewModel::class,
        null, mainViewModelDefinition, mainViewModelKind, emptyList(), mainViewModelOptions)
    // Until it is saved, the BeanDefinition is only a local object; nothing could resolve the
    // class.
    mainViewModelScope.save(mainViewModelBean)
    // Records the definition as a view model for Koin's Android extensions, which create it
    // through a ViewModelProvider.
    mainViewModelBean.setIsViewModel()
    // Kotlin infers the type that get() fetches from each constructor's single parameter. If no
    // loaded module defines that type, the failure comes when the view model is first requested,
    // not when this module is built.
    val loginViewModelDefinition: Definition<LoginViewModel> = { LoginViewModel(get()) }
    val loginViewModelKind = Kind.Factory
    val loginViewModelScope = module.rootScope
    val loginViewModelOptions = module.makeOptions(false)
    val loginViewModelBean = BeanDefinition(loginViewModelScope, LoginViewModel::class,
        null, loginViewModelDefinition, loginViewModelKind, emptyList(), loginViewModelOptions)
    loginViewModelScope.save(loginViewModelBean)
    loginViewModelBean.setIsViewModel()
    val homeViewModelDefinition: Definition<HomeViewModel> = { HomeViewModel(get()) }
    val homeViewModelKind = Kind.Factory
    val homeViewModelScope = module.rootScope
    val homeViewModelOptions = module.makeOptions(false)
    val homeViewModelBean = BeanDefinition(homeViewModelScope, HomeViewModel::class,
        null, homeViewModelDefinition, homeViewModelKind, emptyList(), homeViewModelOptions)
    homeViewModelScope.save(homeViewModelBean)
    homeViewModelBean.setIsViewModel()
    // Every block is the same seven lines with a different class. Locals take the class name as a
    // prefix so that copied blocks do not redeclare a val inside this single invoke; a repeated
    // prefix is a compile error.
    val mineViewModelDefinition: Definition<MineViewModel> = { MineViewModel(get()) }
    val mineViewModelKind = Kind.Factory
    val mineViewModelScope = module.rootScope
    val mineViewModelOptions = module.makeOptions(false)
    val mineViewModelBean = BeanDefinition(mineViewModelScope, MineViewModel::class,
        null, mineViewModelDefinition, mineViewModelKind, emptyList(), mineViewModelOptions)
    mineViewModelScope.save(mineViewModelBean)
    mineViewModelBean.setIsViewModel()
    val chatViewModelDefinition: Definition<ChatViewModel> = { ChatViewModel(get()) }
    val chatViewModelKind = Kind.Factory
    val chatViewModelScope = module.rootScope
    val chatViewModelOptions = module.makeOptions(false)
    val chatViewModelBean = BeanDefinition(chatViewModelScope, ChatViewModel::class,
        null, chatViewModelDefinition, chatViewModelKind, emptyList(), chatViewModelOptions)
    chatViewModelScope.save(chatViewModelBean)
    chatViewModelBean.setIsViewModel()
    // The class argument must match the lambda's type parameter. Otherwise Koin stores the
    // instance under one class while handing out an object of another, and lookups by the real
    // class miss it.
    val shopDetailViewModelDefinition: Definition<ShopDetailViewModel> = { ShopDetailViewModel(get()) }
    val shopDetailViewModelKind = Kind.Factory
    val shopDetailViewModelScope = module.rootScope
    val shopDetailViewModelOptions = module.makeOptions(false)
    val shopDetailViewModelBean = BeanDefinition(shopDetailViewModelScope, ShopDetailViewModel::class,
        null, shopDetailViewModelDefinition, shopDetailViewModelKind, emptyList(), shopDetailViewModelOptions)
    shopDetailViewModelScope.save(shopDetailViewModelBean)
    shopDetailViewModelBean.setIsViewModel()
    val shopCarViewModelDefinition: Definition<ShopCarViewModel> = { ShopCarViewModel(get()) }
    val shopCarViewModelKind = Kind.Factory
    val shopCarViewModelScope = module.rootScope
    val shopCarViewModelOptions = module.makeOptions(false)
    val shopCarViewModelBean = BeanDefinition(shopCarViewModelScope, ShopCarViewModel::class,
        null, shopCarViewModelDefinition, shopCarViewModelKind, emptyList(), shopCarViewModelOptions)
    shopCarViewModelScope.save(shopCarViewModelBean)
    shopCarViewModelBean.setIsViewModel()
    // Each block calls makeOptions on its own, so every bean gets its own options object, though
    // all of them carry the same values.
    val shopSortViewModelDefinition: Definition<ShopSortViewModel> = { ShopSortViewModel(get()) }
    val shopSortViewModelKind = Kind.Factory
    val shopSortViewModelScope = module.rootScope
    val shopSortViewModelOptions = module.makeOptions(false)
    val shopSortViewModelBean = BeanDefinition(shopSortViewModelScope, ShopSortViewModel::class,
        null, shopSortViewModelDefinition, shopSortViewModelKind, emptyList(), shopSortViewModelOptions)
    shopSortViewModelScope.save(shopSortViewModelBean)
    shopSortViewModelBean.setIsViewModel()
    val shopSearchViewModelDefinition: Definition<ShopSearchViewModel> = { ShopSearchViewModel(get()) }
    val shopSearchViewModelKind = Kind.Factory
    val shopSearchViewModelScope = module.rootScope
    val shopSearchViewModelOptions = module.makeOptions(false)
    val shopSearchViewModelBean = BeanDefinition(shopSearchViewModelScope, ShopSearchViewModel::class,
        null, shopSearchViewModelDefinition, shopSearchViewModelKind, emptyList(), shopSearchViewModelOptions)
    shopSearchViewModelScope.save(shopSearchViewModelBean)
    shopSearchViewModelBean.setIsViewModel()
    // The order of blocks does not affect lookup, because resolution happens later by type. A view
    // model may rely on a definition from any module loaded with this one.
    val orderViewModelDefinition: Definition<OrderViewModel> = { OrderViewModel(get()) }
    val orderViewModelKind = Kind.Factory
    val orderViewModelScope = module.rootScope
    val orderViewModelOptions = module.makeOptions(false)
    val orderViewModelBean = BeanDefinition(orderViewModelScope, OrderViewModel::class,
        null, orderViewModelDefinition, orderViewModelKind, emptyList(), orderViewModelOptions)
    orderViewModelScope.save(orderViewModelBean)
    orderViewModelBean.setIsViewModel()
    val configOrderViewModelDefinition: Definition<ConfigOrderViewModel> = { ConfigOrderViewModel(get()) }
    val configOrderViewModelKind = Kind.Factory
    val configOrderViewModelScope = module.rootScope
    val configOrderViewModelOptions = module.makeOptions(false)
    val configOrderViewModelBean = BeanDefinition(configOrderViewModelScope, ConfigOrderViewModel::class,
        null, configOrderViewModelDefinition, configOrderViewModelKind, emptyList(), configOrderViewModelOptions)
    configOrderViewModelScope.save(configOrderViewModelBean)
    configOrderViewModelBean.setIsViewModel()
    // Only get() with no qualifier is used, so a dependency registered under a named qualifier
    // would not be found by these lambdas.
    val addressViewModelDefinition: Definition<AddressViewModel> = { AddressViewModel(get()) }
    val addressViewModelKind = Kind.Factory
    val addressViewModelScope = module.rootScope
    val addressViewModelOptions = module.makeOptions(false)
    val addressViewModelBean = BeanDefinition(addressViewModelScope, AddressViewModel::class,
        null, addressViewModelDefinition, addressViewModelKind, emptyList(), addressViewModelOptions)
    addressViewModelScope.save(addressViewModelBean)
    addressViewModelBean.setIsViewModel()
    val orderDetailViewModelDefinition: Definition<OrderDetailViewModel> = { OrderDetailViewModel(get()) }
    val orderDetailViewModelKind = Kind.Factory
    val orderDetailViewModelScope = module.rootScope
    val orderDetailViewModelOptions = module.makeOptions(false)
    val orderDetailViewModelBean = BeanDefinition(orderDetailViewModelScope, OrderDetailViewModel::class,
        null, orderDetailViewModelDefinition, orderDetailViewModelKind, emptyList(), orderDetailViewModelOptions)
    orderDetailViewModelScope.save(orderDetailViewModelBean)
    orderDetailViewModelBean.setIsViewModel()
    // No lambda reads the parameters passed at lookup, so values given with parametersOf when this
    // view model is requested are dropped.
    val authViewModelDefinition: Definition<AuthViewModel> = { AuthViewModel(get()) }
    val authViewModelKind = Kind.Factory
    val authViewModelScope = module.rootScope
    val authViewModelOptions = module.makeOptions(false)
    val authViewModelBean = BeanDefinition(authViewModelScope, AuthViewModel::class,
        null, authViewModelDefinition, authViewModelKind, emptyList(), authViewModelOptions)
    authViewModelScope.save(authViewModelBean)
    authViewModelBean.setIsViewModel()
    val walletViewModelDefinition: Definition<WalletViewModel> = { WalletViewModel(get()) }
    val walletViewModelKind = Kind.Factory
    val walletViewModelScope = module.rootScope
    val walletViewModelOptions = module.makeOptions(false)
    val walletViewModelBean = BeanDefinition(walletViewModelScope, WalletViewModel::class,
        null, walletViewModelDefinition, walletViewModelKind, emptyList(), walletViewModelOptions)
    walletViewModelScope.save(walletViewModelBean)
    walletViewModelBean.setIsViewModel()
    // Each block repeats the root-scope lookup rather than caching it once. All of them read the
    // same module property, so every definition lands in the same scope.
    val examineViewModelDefinition: Definition<ExamineViewModel> = { ExamineViewModel(get()) }
    val examineViewModelKind = Kind.Factory
    val examineViewModelScope = module.rootScope
    val examineViewModelOptions = module.makeOptions(false)
    val examineViewModelBean = BeanDefinition(examineViewModelScope, ExamineViewModel::class,
        null, examineViewModelDefinition, examineViewModelKind, emptyList(), examineViewModelOptions)
    examineViewModelScope.save(examineViewModelBean)
    examineViewModelBean.setIsViewModel()
    val goldViewModelDefinition: Definition<GoldViewModel> = { GoldViewModel(get()) }
    val goldViewModelKind = Kind.Factory
    val goldViewModelScope = module.rootScope
    val goldViewModelOptions = module.makeOptions(false)
    val goldViewModelBean = BeanDefinition(goldViewModelScope, GoldViewModel::class,
        null, goldViewModelDefinition, goldViewModelKind, emptyList(), goldViewModelOptions)
    goldViewModelScope.save(goldViewModelBean)
    goldViewModelBean.setIsViewModel()
    // A new view model belongs after this block, with its import added above. The class must be
    // one that Android's ViewModelProvider can hold.
    val shopPayViewModelDefinition: Definition<ShopPayViewModel> = { ShopPayViewModel(get()) }
    val shopPayViewModelKind = Kind.Factory
    val shopPayViewModelScope = module.rootScope
    val shopPayViewModelOptions = module.makeOptions(false)
    val shopPayViewModelBean = BeanDefinition(shopPayViewModelScope, ShopPayViewModel::class,
        null, shopPayViewModelDefinition, shopPayViewModelKind, emptyList(), shopPayViewModelOptions)
    shopPayViewModelScope.save(shopPayViewModelBean)
    // Once this last flag is set, invoke returns Unit. The module now holds eighteen view model
    // factories and has created no instances.
    shopPayViewModelBean.setIsViewModel()
  }
}

// 视图模型层依赖注入：ViewModelModuleLambda 声明的全部 ViewModel
val viewModelModule = module(moduleDeclaration = ViewModelModuleLambda)
