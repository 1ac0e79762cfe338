// Stand-in for the websocket library the chat code calls under the obfuscated package i5, which no
// registry here serves (its calls look like Autobahn|Android's but are not that library's own):
// only the members this app calls.
package i5;

/** What a {@link WebSocketConnection} reports, on the thread that called connect. */
public interface WebSocketListener {

    /** The server accepted the connection. */
    void onOpen();

    /** The connection ended, could not be made, or was lost. */
    void onClose(int code, String reason);

    /** A text frame arrived. */
    void onTextMessage(String payload);
}
