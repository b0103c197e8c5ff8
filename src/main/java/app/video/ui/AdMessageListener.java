/*
 * Forwards one callback to a Handler: d() sends a message with what set to 121, the code
 * ShowLayoutCallback reacts to, while the other overrides do nothing.
 */
package app.video.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class AdMessageListener extends b.d.b.a.a.b_2 {
    public Handler handler;
    public AdMessageListener(Context context, Handler handler){
        this.handler=handler;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int code) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
        Message message = new Message();
        message.what = 121;
        // With a null handler the message is simply dropped.
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    @Override
    public void e() {

    }
}
