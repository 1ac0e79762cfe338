/*
 * Produces an OrderViewModel from a Koin scope, resolving OrderRepository through scope.get, which
 * returns the single instance that repositoryModule registers.
 */
package com.brilano.xiaoxlh.base

import com.brilano.order.repository.OrderRepository
import com.brilano.order.viewmodel.OrderViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private val OrderViewModelFactory:(Scope, DefinitionParameters)-> OrderViewModel={
        scope, definitionParameters -> OrderViewModel(scope.get<OrderRepository>())
}
