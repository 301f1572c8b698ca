/*
 * Runs each YimaUtils helper once under Robolectric and prints what it returns, so the calls can
 * be read side by side. It first writes a short text file to the application's cache directory,
 * copies it, prints the copy's size and then deletes the copy. The remaining calls are independent
 * and take either the application context or literal values.
 */
package com.pellator.minigolfworld.game;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

/** A caller's use of each job, run under Robolectric: mvn test -Dtest=YimaUtilsExample */
@RunWith(RobolectricTestRunner.class)
public class YimaUtilsExample {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = new File(context.getCacheDir(), "course.txt");
        try (FileWriter writer = new FileWriter(source)) {
            writer.write("hole 1, par 3");
        }
        String copy = new File(context.getCacheDir(), "course-copy.txt").getPath();
        // The copy has to come before the size print and the delete, because deleteFile removes
        // the file whose length is read next.
        YimaUtils.copyFile(source.getPath(), copy);
        System.out.println("copyFile: " + new File(copy).length() + " bytes");
        System.out.println("deleteFile: " + YimaUtils.deleteFile(copy));
        System.out.println("isOPenGpsOrNet: " + YimaUtils.isOPenGpsOrNet(context));
        System.out.println("zeroFill(7): " + YimaUtils.zeroFill(7));
        // As YimaUtilsTest shows, the integer holds degrees times ten million, so this prints
        // 120°20.741′E.
        System.out.println("getLonLatByNum(1203456789, true): " + YimaUtils.getLonLatByNum(1203456789, true));
        System.out.println("getStrGeoFromDouble(30.5): " + YimaUtils.getStrGeoFromDouble(30.5));
        System.out.println("getGeoNumFromDuFenMiao(30°30′0″): " + YimaUtils.getGeoNumFromDuFenMiao("30°30′0″"));
        System.out.println("getGeoNumFromDoubleDuFen(30.5): " + YimaUtils.getGeoNumFromDoubleDuFen(30.5));
        System.out.println("getCurrentTime: " + YimaUtils.getCurrentTime());
        // No time zone is set here, unlike in YimaUtilsTest, so these two results can differ from
        // that test's expected values when the machine is not on UTC.
        System.out.println("getSecondsFromDate(2011-11-11 11:14:12): " + YimaUtils.getSecondsFromDate("2011-11-11 11:14:12"));
        System.out.println("getDateFromSeconds(1321010052): " + YimaUtils.getDateFromSeconds("1321010052"));
        System.out.println("isRunningForeground: " + YimaUtils.isRunningForeground(context));
        System.out.println("convertIntToBool(1): " + YimaUtils.convertIntToBool(1));
        System.out.println("transIntToBool(0): " + YimaUtils.transIntToBool(0));
    }
}
