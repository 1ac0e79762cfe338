// Stand-in for the websocket library the chat code calls under the obfuscated package i5, which no
// registry here serves (its calls look like Autobahn|Android's but are not that library's own):
// only the members this app calls, over OkHttp's WebSocket.
package i5;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * One websocket client connection. connect may be called again once the previous connection has
 * closed. The listener is called on the looper of the thread that called connect (the main one
 * when that thread has none), in the order things happened; close() ends with onClose as well.
 */
public class WebSocketConnection {

    /** Close code given when the connection could not be made or broke without a close frame. */
    public static final int CLOSE_ABNORMAL = 1006;

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Session mSession;

    public WebSocketConnection() {
    }

    public synchronized void connect(String wsUri, WebSocketListener listener) throws WebSocketException {
        if (listener == null) {
            throw new WebSocketException("no listener");
        }
        if (wsUri == null || !(wsUri.startsWith("ws://") || wsUri.startsWith("wss://"))) {
            throw new WebSocketException("not a websocket address: " + wsUri);
        }
        if (mSession != null && !mSession.ended) {
            throw new WebSocketException("a connection is still open or closing");
        }
        Request request;
        try {
            request = new Request.Builder().url(wsUri).build();
        } catch (IllegalArgumentException e) {
            throw new WebSocketException("not a websocket address: " + wsUri);
        }
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Session session = new Session(new Handler(looper), listener);
        mSession = session;
        session.socket = CLIENT.newWebSocket(request, session);
    }

    public synchronized boolean isConnected() {
        return mSession != null && mSession.open && !mSession.ended;
    }

    /** Sends a text frame; nothing is sent while not connected. */
    public synchronized void send(String payload) {
        if (isConnected() && payload != null) {
            mSession.socket.send(payload);
        }
    }

    /** Closes the connection (normal close); the listener then gets onClose. */
    public synchronized void close() {
        Session session = mSession;
        if (session == null || session.ended) {
            return;
        }
        session.closing = true;
        session.open = false;
        if (!session.socket.close(1000, null)) {
            session.socket.cancel();
        }
    }

    /** One connect: the OkHttp socket and the listener it reports to. */
    private final class Session extends okhttp3.WebSocketListener {
        final Handler handler;
        final WebSocketListener listener;
        WebSocket socket;
        volatile boolean open;
        volatile boolean closing;
        volatile boolean ended;

        Session(Handler handler, WebSocketListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (WebSocketConnection.this) {
                if (ended || closing) return;
                open = true;
            }
            handler.post(listener::onOpen);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            handler.post(() -> listener.onTextMessage(text));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // The server closes: answer its close frame; onClosed follows.
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            end(code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            end(CLOSE_ABNORMAL, t.getMessage() != null ? t.getMessage() : t.toString());
        }

        private void end(int code, String reason) {
            synchronized (WebSocketConnection.this) {
                if (ended) return;
                ended = true;
                open = false;
            }
            String text = reason != null ? reason : "";
            handler.post(() -> listener.onClose(code, text));
        }
    }
}
