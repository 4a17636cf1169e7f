// Stand-in for the Crisp live-chat screen (im.crisp.client.external.ChatActivity): the chat service is not rebuilt;
// this screen opens, shows that chat is not connected here, and closes with back.
package im.crisp.client.external;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ChatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Live chat is not available in this build.");
        setContentView(text);
    }
}
