/*
 * Abstract supplier of a Random; RandomHolder chooses the subclass behind source.
 */
package random;

import java.util.Random;

public abstract class RandomSource extends RandomHolder {
    public abstract Random random();
}
