/*
 * Wraps a Class as a ClassProvider; equality goes through Checks.equal on the wrapped classes and
 * the hash comes from the class, so two wrappers of one class match in hash-based collections.
 */
package runtime;

public final class ClassRef implements ClassProvider {
    public final Class type;

    public ClassRef(Class type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassRef)) {
            return false;
        }
        Class type = ((ClassRef) obj).type;
        return Checks.equal(this.type, type);
    }

    @Override
    public final int hashCode() {
        // type must be non-null here and in toString, since both call methods on it.
        return this.type.hashCode();
    }

    @Override
    public final Class type() {
        return this.type;
    }

    @Override
    public final String toString() {
        return this.type.toString() + " (Kotlin reflection is not available)";
    }
}
