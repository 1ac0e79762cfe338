// Part of the backend stand-in (see BackendStandIn.kt): the caller's address for the IP lookup.
package com.bridavan.standin

import java.io.FilterInputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import javax.net.ServerSocketFactory

/**
 * MockWebServer's recorded request does not carry the client's address. Its connections are
 * served one per thread, and a request is read on the thread that then dispatches it, so the
 * sockets made here note their peer's address in a thread-local whenever they are read.
 */
object CallerAddress {

    private val current = ThreadLocal<String?>()

    /** The address of the client whose request this thread is serving, if known. */
    fun get(): String? = current.get()

    val serverSocketFactory: ServerSocketFactory = object : ServerSocketFactory() {
        override fun createServerSocket(): ServerSocket = NotingServerSocket()

        override fun createServerSocket(port: Int): ServerSocket =
            NotingServerSocket().apply { bind(InetSocketAddress(port)) }

        override fun createServerSocket(port: Int, backlog: Int): ServerSocket =
            NotingServerSocket().apply { bind(InetSocketAddress(port), backlog) }

        override fun createServerSocket(port: Int, backlog: Int, address: InetAddress?): ServerSocket =
            NotingServerSocket().apply { bind(InetSocketAddress(address, port), backlog) }
    }

    private class NotingServerSocket : ServerSocket() {
        override fun accept(): Socket {
            val socket = NotingSocket()
            implAccept(socket)
            return socket
        }
    }

    private class NotingSocket : Socket() {
        override fun getInputStream(): InputStream {
            val peer = inetAddress?.hostAddress
            return object : FilterInputStream(super.getInputStream()) {
                override fun read(): Int {
                    current.set(peer)
                    return super.read()
                }

                override fun read(b: ByteArray, off: Int, len: Int): Int {
                    current.set(peer)
                    return super.read(b, off, len)
                }
            }
        }
    }
}
