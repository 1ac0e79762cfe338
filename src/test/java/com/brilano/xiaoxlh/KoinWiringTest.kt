/*
 * Boots the app under Robolectric, then resolves every root-scope Koin definition whose type is
 * under com.brilano. and checks each instance has that type. It also pins the sorted ViewModel
 * names and the Repository and Service counts, so adding or dropping one means updating this test.
 */
package com.brilano.xiaoxlh

import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The real Application from the manifest starts Koin with every module it lists; each definition
 * of the app's own classes must then build, with what it takes resolved from the other modules.
 */
@RunWith(RobolectricTestRunner::class)
class KoinWiringTest {

    /**
     * Koin's context is global and outlives each test; stopping it lets the next test's
     * Application start Koin again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun everyServiceRepositoryAndViewModelResolves() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is AppManager)
        val koin = KoinContextHandler.get()
        // Definitions are read through Koin's underscored internal registry; the name filter
        // leaves out library definitions.
        val definitions = koin._scopeRegistry._rootScopeDefinition!!.definitions
            .filter { it.primaryType.java.name.startsWith("com.brilano.") }

        definitions.forEach { definition ->
            val instance: Any = koin.get(definition.primaryType, null, null)
            assertTrue(definition.primaryType.isInstance(instance))
        }

        val viewModels = definitions.filter { ViewModel::class.java.isAssignableFrom(it.primaryType.java) }
            .map { it.primaryType.java.simpleName }.sorted()
        assertEquals(listOf("AddressViewModel", "AuthViewModel", "ChatViewModel", "ConfigOrderViewModel",
            "ExamineViewModel", "GoldViewModel", "HomeViewModel", "LoginViewModel", "MainViewModel", "MineViewModel",
            "OrderDetailViewModel", "OrderViewModel", "ShopCarViewModel", "ShopDetailViewModel", "ShopPayViewModel",
            "ShopSearchViewModel", "ShopSortViewModel", "WalletViewModel"), viewModels)
        assertEquals(17, definitions.count { it.primaryType.simpleName!!.endsWith("Repository") })
        assertEquals(11, definitions.count { it.primaryType.simpleName!!.endsWith("Service") })
    }
}
