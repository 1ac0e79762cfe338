/*
 * Holds two path markers: a suffix and an API path.
 */
package com.brilano.base

object DomainInterceptor {

    const val OLD_API_ADDRESS = ".do"

    const val API_IP_ADDRESS = "/api/index"

}
