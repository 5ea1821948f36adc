// Stand-in for RongCloud IMKit's RongMentionManager: @-mentions typed into the open conversation.
package io.rong.imkit.mention;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.UserInfo;

/**
 * A mention goes to the conversation view whose input is open (it registers itself): "@name " is
 * added to its text, and the user id is remembered until that view sends its message.
 */
public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private MentionInput input;
    private final List<String> mentionedIds = new ArrayList<>();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void mentionMember(UserInfo userInfo) {
        if (userInfo == null || input == null) {
            return;
        }
        if (!mentionedIds.contains(userInfo.getUserId())) {
            mentionedIds.add(userInfo.getUserId());
        }
        String name = userInfo.getName() != null ? userInfo.getName() : userInfo.getUserId();
        input.insertMention("@" + name + " ");
    }

    public void mentionMember(final Conversation.ConversationType type, final String targetId, final String userId) {
        if (input == null || type != input.getConversationType() || targetId == null
                || !targetId.equals(input.getTargetId())) {
            return;
        }
        UserInfo info = RongIM.getInstance().getUserInfo(userId);
        if (info != null) {
            mentionMember(info);
            return;
        }
        RongIM.IGroupMembersProvider provider = RongIM.getInstance().getGroupMembersProvider();
        if (provider != null && type == Conversation.ConversationType.GROUP) {
            provider.getGroupMembers(targetId, new RongIM.IGroupMemberCallback() {
                @Override
                public void onGetGroupMembersResult(List<UserInfo> members) {
                    for (UserInfo member : members) {
                        if (member.getUserId() != null && member.getUserId().equals(userId)) {
                            mentionMember(member);
                            return;
                        }
                    }
                }
            });
        } else {
            mentionMember(new UserInfo(userId, null, null));
        }
    }

    public void setInput(MentionInput input) {
        if (this.input != input) {
            mentionedIds.clear();
            this.input = input;
        }
    }

    public void releaseInput(MentionInput input) {
        if (this.input == input) {
            setInput(null);
        }
    }

    /** The mentions collected for the text being sent, or null; clears them. */
    public MentionedInfo takeMentionedInfo(String content) {
        if (mentionedIds.isEmpty()) {
            return null;
        }
        MentionedInfo info = new MentionedInfo(MentionedInfo.MentionedType.PART,
                new ArrayList<>(mentionedIds), content);
        mentionedIds.clear();
        return info;
    }

    /** The open conversation input that mentions are typed into. */
    public interface MentionInput {
        Conversation.ConversationType getConversationType();

        String getTargetId();

        void insertMention(String text);
    }
}
