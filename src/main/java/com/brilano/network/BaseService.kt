/*
 * Declares an empty interface in the network package with no members of its own.
 */
package com.brilano.network

interface BaseService {

}
