/*
 * Robolectric tests for the message centre: system push messages raised by filing a demand,
 * confirming an installation receipt, the conversation list, and sending a chat message.
 * fileDemand creates a server-side system message through the app's repositories. openMessages
 * opens MessagesActivity on a given tab and returns the fragment showing that tab. Because
 * Robolectric only records started services, chat builds and starts WebSocketService by hand and
 * destroys it afterwards. peer() fixes the order of logins, so that every chat runs as SHOP_OWNER
 * with the second owner as the other party.
 */
package com.module.discount.ui.activities;

import android.app.AlarmManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Category;
import com.module.discount.data.bean.Conversation;
import com.module.discount.data.bean.Demand;
import com.module.discount.data.bean.Message;
import com.module.discount.data.bean.PushMessage;
import com.module.discount.data.bean.User;
import com.module.discount.service.WebSocketService;
import com.module.discount.ui.adapters.PushMessagesAdapter;
import com.module.discount.ui.fragments.ChatFragment;
import com.module.discount.ui.fragments.MessagesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.discount.api.ProductCategoryRepository;
import app.discount.api.ConversationRepository;
import app.discount.api.DemandRepository;

import static com.module.discount.Screens.click;
import static com.module.discount.Screens.latestDialog;
import static com.module.discount.Screens.nextStartedActivity;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.string;
import static com.module.discount.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** A12: J56 system messages, J57 confirm an installation receipt, J58 conversations, J59 chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /** Files an installation demand through the app's repository; the server answers with a type-4 system message. */
    private static void fileDemand(User user) {
        // The first top category and its first sub-category are used. get(0) throws if the server
        // offers none, so the seeded data must contain at least one of each.
        Category top = StandIn.<List<Category>>await(new ProductCategoryRepository()::getCategories).value.get(0);
        Category spef = StandIn.<List<Category>>await(o -> new ProductCategoryRepository().getSubCategories(top.getId(), o)).value.get(0);
        Demand demand = new Demand();
        demand.setCategoryId(top.getId());
        demand.setSpefId(spef.getId());
        demand.setServiceType(1);
        demand.setDisplayWide("3");
        demand.setDisplayLong("2");
        demand.setAddress("宝安区1号");
        demand.setContacts("陈");
        demand.setContactMode("13800000001");
        StandIn.Result<SimpleResponse> r = StandIn.await(o -> new DemandRepository().submitDemand(user.getId(), demand, o));
        // The failure message joins the call's error with the server's message, so a failed submit
        // shows why it failed.
        assertTrue(r.error + " " + (r.value == null ? "" : r.value.getMessage()), r.value != null && r.value.isSuccessful());
    }

    private static MessagesFragment openMessages(int position) {
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class,
                new Intent().putExtra(MessagesActivity.EXTRA_POSITION, position)).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Several MessagesFragment instances can sit in the fragment manager at once, so the
            // page is chosen by its presenter's position rather than by its order.
            if (f instanceof MessagesFragment && ((MessagesFragment) f).presenter.getPosition() == position) {
                return (MessagesFragment) f;
            }
        }
        // Reaching this point means no fragment was showing the requested tab.
        throw new AssertionError("no messages page " + position);
    }

    /** The other party of the chats: the second seed shop owner (logs the first one back in). */
    private static User peer() {
        // The second owner is logged in only to obtain its User. Logging SHOP_OWNER back in last
        // leaves the session on the first owner, so the order of these two calls matters.
        User peer = StandIn.login(StandIn.SECOND_SHOP_OWNER);
        StandIn.login(StandIn.SHOP_OWNER);
        return peer;
    }

    private static List<Conversation> conversations(User user) {
        return StandIn.<List<Conversation>>await(o -> new ConversationRepository().getConversations(user.getId(), o)).value;
    }

    private static ChatFragment openChat(User peer) {
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra(ChatActivity.EXTRA_USER, peer.getNickName()).putExtra(ChatActivity.EXTRA_USER_ID, peer.getId())).setup();
        // The chat UI lives in a ChatFragment inside fragment_container, not in the activity
        // itself.
        return (ChatFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens the chat with the peer, runs the socket service it starts, types the text and sends it. */
    private static ChatFragment chat(User peer, String text) {
        ChatFragment chat = openChat(peer);
        // Opening the chat only records a start request for the service. The test fetches that
        // intent and checks that it targets WebSocketService before running it.
        Intent connect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WebSocketService.class.getName(), connect.getComponent().getClassName());
        // create() and startCommand(0, 1) run the service's lifecycle by hand, with flags 0 and
        // start id 1.
        ServiceController<WebSocketService> service = Robolectric.buildService(WebSocketService.class, connect).create().startCommand(0, 1);
        try {
            AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
            // The keep-alive alarm is set once the socket is open and the connect frame is sent.
            assertTrue(StandIn.idleUntil(() -> shadowOf(alarms).peekNextScheduledAlarm() != null));
            // The send button stays disabled while the input is empty.
            assertFalse(chat.mSendBtn.isEnabled());
            type(chat.mChatEdit, text);
            click(chat.mSendBtn);
            // Both conditions must hold together: the message is in the adapter, which contains
            // exactly one item, and the input has been cleared after sending.
            assertTrue(StandIn.idleUntil(() -> chat.chatAdapter.getItemCount() == 1 && chat.mChatEdit.length() == 0));
            // A server-side check: the peer's conversation list must show this text as its last
            // message, which proves the message went out over the socket.
            assertTrue(StandIn.idleUntil(() -> conversations(peer).stream().anyMatch(c -> text.equals(c.getLastChatMsg()))));
            return chat;
        } finally {
            // Destroying the service in finally tears it down even when an assertion above fails.
            service.destroy();
        }
    }

    @Test
    public void j58_openConversationFromList() {
        User peer = peer();
        chat(peer, "在吗");
        // Tab 1 holds conversations; tab 0 holds system messages, as j56 and j57 use it.
        MessagesFragment page = openMessages(1);
        assertTrue(StandIn.idleUntil(() -> page.adapter.getItemCount() > 0));
        View first = row(page.mMessageList.getRecyclerView(), 0);
        assertEquals("在吗", ((TextView) first.findViewById(R.id.chatTextView)).getText().toString());
        click(first);
        // Tapping a conversation must open ChatActivity with the peer's id and nickname as extras,
        // the same extras openChat supplies.
        Intent next = nextStartedActivity(page.getActivity(), ChatActivity.class);
        assertEquals(peer.getId(), next.getStringExtra(ChatActivity.EXTRA_USER_ID));
        assertEquals(peer.getNickName(), next.getStringExtra(ChatActivity.EXTRA_USER));
    }

    @Test
    public void j59_sendChatMessage() {
        User peer = peer();
        ChatFragment chat = chat(peer, "hi");
        Message sent = chat.chatAdapter.getItem(0);
        assertEquals("hi", sent.getMsg());
        assertTrue(sent.isSent());
        // Reopened, the chat shows the sent message from the phone's store.
        ChatFragment again = openChat(peer);
        // The reopened fragment loads its history asynchronously, hence the wait for exactly the
        // one message sent above.
        assertTrue(StandIn.idleUntil(() -> again.chatAdapter.getItemCount() == 1));
        assertEquals("hi", again.chatAdapter.getItem(0).getMsg());
    }

    @Test
    public void j56_readSystemMessages() {
        // login returns the logged-in user, so the demand is filed for the same account whose
        // messages are then opened.
        fileDemand(StandIn.login(StandIn.SHOP_OWNER));
        MessagesFragment page = openMessages(0);
        assertTrue(StandIn.idleUntil(() -> page.adapter.getItemCount() > 0));
        View first = row(page.mMessageList.getRecyclerView(), 0);
        // Only a non-empty title is required, since the exact wording of the message is not
        // checked.
        assertTrue(((TextView) first.findViewById(R.id.txtTitle)).getText().length() > 0);
    }

    @Test
    public void j57_confirmInstallationReceipt() {
        User user = StandIn.login(StandIn.SHOP_OWNER);
        fileDemand(user);
        MessagesFragment page = openMessages(0);
        PushMessagesAdapter adapter = (PushMessagesAdapter) page.adapter;
        assertTrue(StandIn.idleUntil(() -> adapter.getItemCount() > 0));
        PushMessage receipt = adapter.getItem(0);
        // The newest system message is the receipt raised by fileDemand and must ask for
        // confirmation.
        assertTrue(receipt.needConfirm());
        View confirm = row(page.mMessageList.getRecyclerView(), 0).findViewById(R.id.btnConfirm);
        // Visibility is checked on the button's parent, the container that is shown or hidden as a
        // whole.
        assertEquals(View.VISIBLE, ((View) confirm.getParent()).getVisibility());
        assertEquals(string(R.string.text_message_confirm), ((TextView) confirm).getText().toString());
        click(confirm);
        // Confirming takes two steps: the row button opens a dialog, and its positive button
        // commits the choice.
        click(latestDialog().findViewById(R.id.universal_dialog_positive));

        // A handle type of 2 marks the message as confirmed; the row updates asynchronously after
        // the request returns.
        assertTrue(StandIn.idleUntil(() -> adapter.getItem(0).getHandleType() == 2));
        assertEquals(string(2131755558), ShadowToast.getTextOfLatestToast());
        assertFalse("a handled row offers no accept or reject", row(page.mMessageList.getRecyclerView(), 0).findViewById(R.id.btnConfirm).isShown());
        List<PushMessage> server = StandIn.<List<PushMessage>>await(o -> new ConversationRepository().getPushMessages(user.getId(), o)).value;
        // The same handle type must also be stored on the server, matched by the receipt's id.
        assertTrue(server.stream().anyMatch(p -> p.getId().equals(receipt.getId()) && p.getHandleType() == 2));
    }
}
