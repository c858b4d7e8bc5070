/*
 * Logs in, opens MyMessageActivity, and checks its toolbar title and a first page of 10 rows with
 * the loading view gone. It then checks that tapping a row expands and collapses its detail text.
 * Scrolling to the last row of page one loads the remaining 3.
 */
package com.android.neusoft.rmfy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.neusoft.rmfy.ui.activitys.LoginActivity;
import com.android.neusoft.rmfy.ui.activitys.MyMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MyMessageTest extends AppTestBase {

    @Test
    public void ownMessagesPageByPageAndRowOpens() {
        LoginActivity login = login("13800138000", "abc12345");
        waitFor(login::isFinishing);
        MyMessageActivity screen = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        assertEquals("我的消息", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recArticle);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, screen.findViewById(R.id.view_loading).getVisibility());

        // a tap opens the row's full text, another closes it
        list.getChildAt(0).performClick();
        // Expanded means unlimited max lines and no ellipsis; a second tap restores the 2-line
        // limit.
        waitFor(() -> detail(list).getMaxLines() == Integer.MAX_VALUE);
        assertNull(detail(list).getEllipsize());
        assertEquals("公告已刊登", ((TextView) list.getChildAt(0).findViewById(R.id.ID)).getText().toString());
        list.getChildAt(0).performClick();
        waitFor(() -> detail(list).getMaxLines() == 2);

        // Position 9 is the last row of the first page, and reaching it triggers loading page two,
        // making 13 rows.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
    }

    /**
     * Always the first visible row, which is still adapter row 0 since the list has not been
     * scrolled yet.
     */
    private static TextView detail(RecyclerView list) {
        return (TextView) list.getChildAt(0).findViewById(R.id.detail);
    }
}
