/*
 * Builds an OrderDetailViewModel by resolving OrderDetailRepository from the supplied Koin scope;
 * Koin throws at that call if no loaded module defines the repository.
 */
package com.brilano.xiaoxlh.base

import com.brilano.order.repository.OrderDetailRepository
import com.brilano.order.viewmodel.OrderDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private val OrderDetailViewModelFactory:(Scope, DefinitionParameters)-> OrderDetailViewModel={
        scope, definitionParameters -> OrderDetailViewModel(scope.get<OrderDetailRepository>())
}
