/*
 * Shows the new group's short ID and opens the group's conversation when the button with id
 * groupChatCreateButton is tapped, using groupId and shortId from the arguments. With no arguments
 * the layout is shown, but the ID text is never set and the button has no listener.
 */
package com.ralvadex.msgcenter.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.msgcenter.R;
import com.ralvadex.rongyun.activity.ConversationGroupActivity;

public class CreateGroupSuccessFragment extends BPBaseFragment{

    public static CreateGroupSuccessFragment newInstance(Bundle args) {
        CreateGroupSuccessFragment createGroupSuccessFragment = new CreateGroupSuccessFragment();
        createGroupSuccessFragment.setArguments(args);
        return createGroupSuccessFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootViewGroup = (ViewGroup) inflater.inflate(R.layout.msg_fragment_create_group_success,container,false);
        bindViews(rootViewGroup);
        return rootViewGroup;
    }

    @SuppressLint("SetTextI18n")
    private void bindViews(ViewGroup viewGroup){
        TextView idTextView = (TextView)viewGroup.findViewById(R.id.groupSuccessIdTv);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // final lets the click listener below capture the id.
            final String groupId = bundle.getString("groupId");
            String shortId = bundle.getString("shortId");
            // A missing shortId turns into the text "ID null" through string concatenation.
            idTextView.setText("ID " + shortId);
            Button concelButton = (Button)viewGroup.findViewById(R.id.groupChatCreateButton);
            concelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConversationGroupActivity.start(getContext(),groupId);
                }
            });
        }
    }
}
