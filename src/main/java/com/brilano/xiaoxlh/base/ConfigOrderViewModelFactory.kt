/*
 * Builds a ConfigOrderViewModel from a Koin scope, pulling ConfigOrderRepository out of that
 * scope, so every view model built this way shares one repository instance.
 */
package com.brilano.xiaoxlh.base

import com.brilano.order.repository.ConfigOrderRepository
import com.brilano.order.viewmodel.ConfigOrderViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private val ConfigOrderViewModelFactory:(Scope, DefinitionParameters)-> ConfigOrderViewModel={
        scope, definitionParameters -> ConfigOrderViewModel(scope.get<ConfigOrderRepository>())
}
