// Stand-in for the websocket library the chat code calls under the obfuscated package i5, which no
// registry here serves: only the members this app calls.
package i5;

/** A connection that cannot be started (bad address, or one is already open or opening). */
public class WebSocketException extends Exception {

    public WebSocketException(String message) {
        super(message);
    }
}
