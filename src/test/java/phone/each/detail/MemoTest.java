/*
 * Robolectric tests of the memo book. Two memos are added from the tools tab and listed in the
 * order saved. One is then edited in place through the id its list item passes. A save with an
 * empty title or content is refused with a toast, and nothing is stored.
 */
package phone.each.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import mobile.move.clone.assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import phone.each.detail.activity.AddBwlActivity;
import phone.each.detail.entity.Bwlmodel;

@RunWith(RobolectricTestRunner.class)
public class MemoTest {

    /** Opens intent's memo screen, types title and content and taps save. */
    private static Activity save(Intent intent, String title, String content) {
        // Each call builds a new screen from intent, so one intent can be saved more than once.
        Activity screen = Robolectric.buildActivity(AddBwlActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(phone.each.detail.R.id.d)).setText(title);
        ((EditText) screen.findViewById(phone.each.detail.R.id.c)).setText(content);
        screen.findViewById(phone.each.detail.R.id.K).performClick();
        return screen;
    }

    @Test
    public void savesListsAndEditsNotes() throws Exception {
        Activity main = StartTest.launch();
        // Tab 2 is the tools tab, which holds the memo list.
        android.view.View tools = StartTest.tab(main, 2);
        ListView list = tools.findViewById(R.id.list);
        ReceiveTest.find(tools, "添加备忘录").performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        // An intent for a new memo carries no id.
        assertFalse(add.hasExtra("id"));
        // A valid save finishes the screen.
        assertTrue(save(add, "搬家", "带上充电器").isFinishing());
        // Reusing the same add intent creates a second, separate memo.
        save(add, "换机", "先备份照片");
        // Gives the list a turn to reload before its count is read.
        StartTest.await(() -> true);
        assertEquals(2, list.getAdapter().getCount());
        // Memos are listed in the order saved, so the second one is at position 1.
        assertEquals("换机", list.getAdapter().getItem(1));

        // Tapping it yields an edit intent that carries the memo's id.
        list.performItemClick(null, 1, 1);
        Intent edit = shadowOf(main).getNextStartedActivity();
        Activity opened = Robolectric.buildActivity(AddBwlActivity.class, edit).setup().get();
        // The edit screen opens with the stored content already filled in.
        assertEquals("先备份照片", ((EditText) opened.findViewById(phone.each.detail.R.id.c)).getText().toString());
        save(edit, "换机", "先备份照片和通讯录");
        // Still two rows: the edit updated the memo with that id instead of adding a new one.
        assertEquals(2, LitePal.findAll(Bwlmodel.class).size());
        assertEquals("先备份照片和通讯录", LitePal.find(Bwlmodel.class, edit.getLongExtra("id", 0)).getContent());
    }

    @Test
    public void refusesAnEmptyTitleOrContent() {
        // An empty title keeps the screen open and shows a toast.
        assertFalse(save(new Intent(), "", "内容").isFinishing());
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(save(new Intent(), "标题", "").isFinishing());
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Neither refused save stored a memo.
        assertEquals(0, LitePal.findAll(Bwlmodel.class).size());
    }
}
