/*
 * Base class for the Robolectric tests. Before each test it clears the static singleton fields of
 * SharedData and NotifManager, so an instance built for an earlier test is not reused.
 */
package com.milabex.pands;

import com.milabex.pands.db.SharedData;
import com.milabex.pands.receivers.NotifManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetInstances() {
        ReflectionHelpers.setStaticField(SharedData.class, "m_Instance", null);
        ReflectionHelpers.setStaticField(NotifManager.class, "m_Instance", null);
    }
}
