/*
 * Builds an AddressViewModel from a Koin scope by resolving the AddressRepository singleton that
 * repositoryModule registers and handing it to the constructor.
 */
package com.brilano.xiaoxlh.base

import com.brilano.order.repository.AddressRepository
import com.brilano.order.viewmodel.AddressViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private val AddressViewModelFactory:(Scope, DefinitionParameters)-> AddressViewModel={
        scope, definitionParameters -> AddressViewModel(scope.get<AddressRepository>())
}
