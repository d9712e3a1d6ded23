/*
 * Checks the topic list and the topic screen: Api_Con must list 29 titles from the topics array
 * and pass a tapped title as the Country extra, and SecondActivity must fill listView1 with the
 * string array that belongs to that title. The title is matched regardless of case, while the
 * toolbar shows it exactly as given. With no extra the list gets no adapter at all; an unknown
 * title gets an empty one.
 */
package com.fendavik.apk.Apps;

import static com.fendavik.apk.Apps.AppFlowTest.nextScreen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    private static SecondActivity openTopic(Intent intent) {
        return Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
    }

    private static ListAdapter topicList(SecondActivity topic) {
        return ((ListView) topic.findViewById(R.id.listView1)).getAdapter();
    }

    @Test
    public void tappingATitleOpensItsTopic() {
        Api_Con topics = Robolectric.buildActivity(Api_Con.class).setup().get();
        ListView list = topics.findViewById(R.id.topics);
        assertEquals(29, list.getAdapter().getCount());

        // performItemClick calls the click listener directly; a null view is enough because
        // Api_Con's listener uses only the position.
        list.performItemClick(null, 3, 3);
        Intent next = shadowOf(topics).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("How To use APK Editor", next.getStringExtra("Country"));
    }

    @Test
    public void everyListedTitleHasItsItems() {
        Api_Con topics = Robolectric.buildActivity(Api_Con.class).setup().get();
        for (String title : topics.getResources().getStringArray(R.array.topics)) {
            // One SecondActivity per title, so every title in the array must map to a non-empty
            // item list.
            assertTrue(title, topicList(openTopic(new Intent().putExtra("Country", title))).getCount() > 0);
        }
    }

    @Test
    public void topicIsChosenByTitleInAnyCase() {
        SecondActivity topic = openTopic(new Intent().putExtra("Country", "how to USE apk editor"));
        assertEquals("how to USE apk editor", topic.mToolbar.getTitle().toString());
        ListAdapter items = topicList(topic);
        String[] angry = topic.getResources().getStringArray(R.array.Angry);
        // assertArrayEquals needs Angry to hold exactly these two items, and the count check adds
        // that the list shows nothing more.
        assertArrayEquals(angry, new Object[]{items.getItem(0), items.getItem(1)});
        assertEquals(angry.length, items.getCount());

        assertNull(topicList(openTopic(new Intent())));
        assertEquals(0, topicList(openTopic(new Intent().putExtra("Country", "Weather Status"))).getCount());
    }
}
