/*
 * Robolectric tests that launch the Interpolator activity, fill its text fields by view id, press
 * its buttons or menu item and compare the strings shown. The @Before method builds a fresh
 * activity for each test, and every private helper acts on that instance. The tests check the two
 * tabs, single and double linear interpolation, and clearing of the fields.
 */
package obrirel.com.interpolator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.widget.TabHost;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

/** Starts the real activity, as the launcher would, and runs each of its jobs. */
@RunWith(RobolectricTestRunner.class)
public class InterpolatorTest {
    private Interpolator activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // tabs, fields and action bar menu exist before any test runs.
        activity = Robolectric.buildActivity(Interpolator.class).setup().get();
    }

    private void type(int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Values are paired with ids by position, so values needs at least as many entries as ids, or
     * indexing throws.
     */
    private void typeAll(int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            type(ids[i], values[i]);
        }
    }

    /** Presses a calculate button and checks its value field and its "res = " line. */
    private void pressAndExpect(int button, int value, int result, String expected) {
        activity.findViewById(button).performClick();
        assertEquals(expected, text(value));
        // The result label must show the same value with a "res = " prefix.
        assertEquals("res = " + expected, text(result));
    }

    @Test
    public void opensWithTwoTabsTheLinearOneFirst() {
        TabHost tabs = activity.findViewById(R.id.tabHost);
        ShadowTabHost shadow = shadowOf(tabs);
        assertEquals("tag1", tabs.getCurrentTabTag());
        assertEquals("Линейная интерполяция", shadowOf(shadow.getSpecByTag("tag1")).getIndicatorLabel());
        assertEquals(R.id.tab1, shadowOf(shadow.getSpecByTag("tag1")).getContentViewId());
        assertEquals("Двойная линейная интерполяция", shadowOf(shadow.getSpecByTag("tag2")).getIndicatorLabel());
        assertEquals(R.id.tab2, shadowOf(shadow.getSpecByTag("tag2")).getContentViewId());
        tabs.setCurrentTabByTag("tag2");
        assertEquals("tag2", tabs.getCurrentTabTag());
    }

    @Test
    public void linearInterpolationShowsResultAndKeepsItWhenAFieldIsEmpty() {
        typeAll(new int[] {R.id.vx0, R.id.vx1, R.id.vx2, R.id.vfx0, R.id.vfx2}, "0", "1", "4", "2", "10");
        // Points (0, 2) and (4, 10) at x = 1 give 2 + (10 - 2) * 1 / 4 = 4.0.
        pressAndExpect(R.id.calculate, R.id.vfx1, R.id.resi, "4.0");

        // With x1 = 2 the result would become 6.0, but the empty f(x2) field leaves the earlier
        // 4.0 in place.
        type(R.id.vx1, "2");
        type(R.id.vfx2, "");
        pressAndExpect(R.id.calculate, R.id.vfx1, R.id.resi, "4.0");

        type(R.id.vfx2, "-");
        pressAndExpect(R.id.calculate, R.id.vfx1, R.id.resi, "4.0");
    }

    @Test
    public void doubleInterpolationShowsResultAndKeepsItWhenAFieldIsEmpty() {
        typeAll(new int[] {R.id.dvx0, R.id.dvx1, R.id.dvx2, R.id.dvy0, R.id.dvy1, R.id.dvy2,
                R.id.f00, R.id.f20, R.id.f02, R.id.f22}, "0", "1", "2", "0", "1", "2", "0", "4", "2", "6");
        // The point (1, 1) lies midway between the four corners, so the result is (0 + 4 + 2 + 6)
        // / 4 = 3.0.
        pressAndExpect(R.id.calculate2, R.id.f11, R.id.resDI, "3.0");

        // With f20 = 8 the result would be 4.0, but the empty y2 field keeps 3.0.
        type(R.id.f20, "8");
        type(R.id.dvy2, "");
        pressAndExpect(R.id.calculate2, R.id.f11, R.id.resDI, "3.0");

        type(R.id.dvy2, ".");
        pressAndExpect(R.id.calculate2, R.id.f11, R.id.resDI, "3.0");
    }

    @Test
    public void cleanMenuItemEmptiesEveryField() {
        int[] ids = {R.id.vx0, R.id.vx1, R.id.vx2, R.id.vfx0, R.id.vfx1, R.id.vfx2, R.id.resi,
                R.id.dvx0, R.id.dvx1, R.id.dvx2, R.id.dvy0, R.id.dvy1, R.id.dvy2,
                R.id.f00, R.id.f20, R.id.f02, R.id.f22, R.id.f11, R.id.resDI};
        for (int id : ids) {
            type(id, "7");
        }
        Toolbar actionBar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertEquals("Clean", actionBar.getMenu().findItem(1).getTitle());
        // Selects the action bar item with id 1 (flags 0), as a tap on it would.
        actionBar.getMenu().performIdentifierAction(1, 0);
        for (int id : ids) {
            assertEquals("", text(id));
        }
    }
}
