/*
 * Checks YimaUtils helpers under Robolectric against fixed inputs and expected outputs. The areas
 * covered are file handling, location and process state, coordinate formatting and date
 * conversion. File tests use a TemporaryFolder that is fresh for each test, and Android services
 * are set through Robolectric shadows before each call.
 */
package com.pellator.minigolfworld.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class YimaUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Setting the default zone to UTC makes 2011-11-11 11:14:12 and 1321010052 seconds agree on
     * any machine; the setting is global and is not reset afterwards.
     */
    @BeforeClass
    public static void utc() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @Test
    public void deleteFileRemovesOnlyAnExistingFile() throws Exception {
        File file = tmp.newFile("a.txt");
        assertTrue(YimaUtils.deleteFile(file.getPath()));
        assertFalse(file.exists());
        // A second delete of the same path returns false, and the folder below shows that a
        // directory is refused and left in place.
        assertFalse(YimaUtils.deleteFile(file.getPath()));
        File folder = tmp.newFolder("dir");
        assertFalse(YimaUtils.deleteFile(folder.getPath()));
        assertTrue(folder.exists());
    }

    @Test
    public void copyFileOverwritesTargetPastItsBuffer() throws Exception {
        // Each byte is its index cast to byte, so the values cycle through the byte range and a
        // chunk copied to the wrong offset fails the comparison.
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        File source = tmp.newFile("source");
        Files.write(source.toPath(), data);
        File target = tmp.newFile("target");
        // The target starts as 5000 zero bytes, which is longer than the source, so equality
        // afterwards proves the old tail is gone.
        Files.write(target.toPath(), new byte[5000]);
        YimaUtils.copyFile(source.getPath(), target.getPath());
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void copyFileFromMissingSourceDoesNothing() {
        File target = new File(tmp.getRoot(), "never");
        YimaUtils.copyFile(new File(tmp.getRoot(), "missing").getPath(), target.getPath());
        assertFalse(target.exists());
    }

    @Test
    public void isOPenGpsOrNetFollowsGpsProviderAlone() {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With network on and GPS off the result is false, so the network provider alone does not
        // count.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertFalse(YimaUtils.isOPenGpsOrNet(context));
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(YimaUtils.isOPenGpsOrNet(context));
    }

    @Test
    public void zeroFillPadsOneDigitAndDropsSign() {
        assertEquals("07", YimaUtils.zeroFill(7));
        // The sign is dropped: -7 gives "07", the same as 7, and three digits pass through without
        // padding.
        assertEquals("07", YimaUtils.zeroFill(-7));
        assertEquals("123", YimaUtils.zeroFill(123));
    }

    @Test
    public void getLonLatByNumGivesDegreesMinutesAndHemisphere() {
        // 1203456789 is read as 120.3456789 degrees, and 0.3456789 × 60 = 20.741 minutes to three
        // places. The sign chooses E/W, or N/S when the flag is false. 55000000 shows the degrees
        // padded to two digits.
        assertEquals("120°20.741′E", YimaUtils.getLonLatByNum(1203456789, true));
        assertEquals("120°20.741′W", YimaUtils.getLonLatByNum(-1203456789, true));
        assertEquals("05°30.000′N", YimaUtils.getLonLatByNum(55000000, false));
        assertEquals("05°30.000′S", YimaUtils.getLonLatByNum(-55000000, false));
    }

    @Test
    public void getStrGeoFromDoubleCutsEachPart() {
        assertEquals("30°30′0″", YimaUtils.getStrGeoFromDouble(30.5));
        // Each part is cut, not rounded: 0.3456789 × 60 = 20.74 gives 20 minutes, and 0.74 × 60 ≈
        // 44.4 gives 44 seconds.
        assertEquals("120°20′44″", YimaUtils.getStrGeoFromDouble(120.3456789));
    }

    @Test
    public void getGeoNumFromDuFenMiaoReadsWithAndWithoutSeconds() {
        // 120 + 20/60 + 44.4/3600 = 120.3456666, and times ten million this is 1203456666,
        // returned as a String. Without seconds, 30°30′ is 30.5 degrees.
        assertEquals("1203456666", YimaUtils.getGeoNumFromDuFenMiao("120°20′44.4″"));
        assertEquals("305000000", YimaUtils.getGeoNumFromDuFenMiao("30°30′"));
    }

    @Test
    public void getGeoNumFromDoubleDuFenTakesFractionAsMinutes() {
        // The fraction is taken as minutes: 30 + 0.5/60 = 30.0083333, which times ten million
        // gives 300083333.
        assertEquals(300083333, YimaUtils.getGeoNumFromDoubleDuFen(30.5));
    }

    @Test
    public void getCurrentTimeIsNow() {
        long now = System.currentTimeMillis() / 1000;
        long seconds = YimaUtils.getSecondsFromDate(YimaUtils.getCurrentTime());
        // The formatted time holds whole seconds only, and the calls may cross a second boundary,
        // hence the window from one second before to two seconds after.
        assertTrue(seconds >= now - 1 && seconds <= now + 2);
    }

    @Test
    public void getSecondsFromDateGivesZeroForNoDate() {
        assertEquals(1321010052L, YimaUtils.getSecondsFromDate("2011-11-11 11:14:12"));
        // Null, blank and another date layout all give 0 rather than throwing.
        assertEquals(0L, YimaUtils.getSecondsFromDate(null));
        assertEquals(0L, YimaUtils.getSecondsFromDate("  "));
        assertEquals(0L, YimaUtils.getSecondsFromDate("11/11/2011"));
    }

    @Test
    public void getDateFromSecondsFormatsEpochSeconds() {
        assertEquals("2011-11-11 11:14:12", YimaUtils.getDateFromSeconds("1321010052"));
        // Null gives a single space.
        assertEquals(" ", YimaUtils.getDateFromSeconds(null));
    }

    @Test
    public void isRunningForegroundMatchesThisProcessInForeground() {
        Application context = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = context.getApplicationInfo().processName;
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(am).setProcesses(Collections.singletonList(info));
        // The process is counted only when its name matches this application's and its importance
        // is foreground.
        assertTrue(YimaUtils.isRunningForeground(context));
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        assertFalse(YimaUtils.isRunningForeground(context));
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        info.processName = "other.app";
        assertFalse(YimaUtils.isRunningForeground(context));
    }

    @Test
    public void intToBoolIsTrueForOneAlone() {
        assertTrue(YimaUtils.convertIntToBool(1));
        // Only 1 is true, so 2 gives false.
        assertFalse(YimaUtils.convertIntToBool(2));
        assertTrue(YimaUtils.transIntToBool(1));
        assertFalse(YimaUtils.transIntToBool(0));
    }
}
