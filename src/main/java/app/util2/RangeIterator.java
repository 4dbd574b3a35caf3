package app.util2;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates from a start value towards an end value in fixed steps.
 */
public final class RangeIterator implements Iterator {

    public final int end;
    public boolean hasMore;
    public final int step;
    public int current;

    public RangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;

        boolean valueOr;
        // A range is non-empty only when step points from start toward end; for example start 5,
        // end 1, step 1 yields nothing.
        if (step > 0 ? start <= end : start >= end) {
            valueOr = true;
        }
        else {
            valueOr = false;
        }
        this.hasMore = valueOr;

        int valueOr2;
        // An empty range parks current on end so nextValue throws at once.
        if (!this.hasMore) {
            valueOr2 = end;
        }
        else {
            valueOr2 = start;
        }
        this.current = valueOr2;
    }

    public final int nextValue() {
        int value;
        value = this.current;
        // Iteration stops on equality with end or when the next step would pass end. With start 0,
        // end 5, step 2 the values are 0, 2, 4. A step of 0 with start != end yields start once.
        if (value == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            // end itself is returned once, then hasMore turns false and a further call throws.
            this.hasMore = false;
        } else {
            long following = (long) value + this.step;
            if (this.step == 0 || (this.step > 0 ? following > this.end : following < this.end)) {
                this.hasMore = false;
                this.current = this.end;
            } else {
                this.current = (int) following;
            }
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        // Boxes the int to an Integer, because the raw Iterator returns Object.
        return nextValue();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
