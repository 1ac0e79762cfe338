/*
 * Constructs a MainViewModel from a Koin scope, resolving the MainRepository singleton that
 * repositoryModule declares and passing it in as the constructor argument.
 */
package com.brilano.xiaoxlh.base

import com.brilano.xiaoxlh.repository.MainRepository
import com.brilano.xiaoxlh.viewmodel.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private val MainViewModelFactory:(Scope,DefinitionParameters)-> MainViewModel={
        scope, definitionParameters ->
    MainViewModel(scope.get<MainRepository>())
}
