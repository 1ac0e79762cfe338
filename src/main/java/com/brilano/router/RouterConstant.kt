/*
 * Declares RouterConstant as an empty singleton object with no members.
 */
package com.brilano.router

object RouterConstant
