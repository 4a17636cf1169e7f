// Stand-in for the Crisp chat SDK's chat fragment (the tree's ChatContainerFragment stays out of the build: it needs
// the socket bus, the chat, header and channel fragments and their resources, all absent). It shows that the chat
// is not connected here.
package im.crisp.client.internal.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import im.crisp.client.R;

public final class ChatContainerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.crisp_sdk_chat_not_connected);
        return text;
    }
}
