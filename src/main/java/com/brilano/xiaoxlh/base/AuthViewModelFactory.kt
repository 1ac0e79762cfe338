/*
 * Creates an AuthViewModel by resolving AuthRepository from the given Koin scope; resolution fails
 * if no module defines that repository.
 */
package com.brilano.xiaoxlh.base

import com.brilano.module.repository.AuthRepository
import com.brilano.module.viewmodel.AuthViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private val AuthViewModelFactory:(Scope, DefinitionParameters)-> AuthViewModel={
        scope, definitionParameters -> AuthViewModel(scope.get<AuthRepository>())
}
