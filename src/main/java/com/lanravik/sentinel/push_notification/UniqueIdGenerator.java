/*
 * Hands out random ints not issued before in this process by recording each one in a shared static
 * list that every later call scans. A draw already in the list makes the method call itself for a
 * fresh one.
 */
package com.lanravik.sentinel.push_notification;

import java.util.ArrayList;
import java.util.Random;

public final class UniqueIdGenerator {
    public static final ArrayList<Integer> generatedNumbers = new ArrayList<>();

    public static final int generateUniqueId() {
        int number;
        try {
            Random rand = new Random();
            // The range is -1 through 99998, because nextInt(100000) yields 0 to 99999 and one is
            // then subtracted.
            number = rand.nextInt(100000) - 1;
            ArrayList<Integer> ids = generatedNumbers;

            for (Integer id : ids) {
                if (id != null && id == number) {
                    // Already issued: draw again
                    return generateUniqueId();
                }
            }

            generatedNumbers.add(number);
            return number;
        } catch (Exception e) {
            // On any exception the whole record is dropped, so numbers issued before can be issued
            // again.
            generatedNumbers.clear();
            number = generateUniqueId();
        }
        return number;
    }
}
