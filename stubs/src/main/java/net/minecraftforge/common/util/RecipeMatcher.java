// Stand-in for Forge's class, not the real one.
package net.minecraftforge.common.util;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class RecipeMatcher {
    /**
     * Pairs each input with a distinct test it passes, all of them used: result[input] = test
     * index, or null where no such one-to-one pairing exists.
     */
    public static <T> int[] findMatches(List<T> inputs, List<? extends Predicate<T>> tests) {
        if (inputs.size() != tests.size()) {
            return null;
        }
        int[] inputOfTest = new int[tests.size()];
        Arrays.fill(inputOfTest, -1);
        for (int input = 0; input < inputs.size(); input++) {
            if (!assign(input, inputs, tests, inputOfTest, new boolean[tests.size()])) {
                return null;
            }
        }
        int[] result = new int[inputs.size()];
        for (int test = 0; test < tests.size(); test++) {
            result[inputOfTest[test]] = test;
        }
        return result;
    }

    /** Augmenting path: gives input a test, moving earlier inputs to other tests where needed. */
    private static <T> boolean assign(int input, List<T> inputs, List<? extends Predicate<T>> tests, int[] inputOfTest, boolean[] seen) {
        for (int test = 0; test < tests.size(); test++) {
            if (!seen[test] && tests.get(test).test(inputs.get(input))) {
                seen[test] = true;
                if (inputOfTest[test] < 0 || assign(inputOfTest[test], inputs, tests, inputOfTest, seen)) {
                    inputOfTest[test] = input;
                    return true;
                }
            }
        }
        return false;
    }
}
