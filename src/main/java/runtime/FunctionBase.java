/*
 * Serializable base that stores a function's arity and renders its type for toString.
 */
package runtime;

import java.io.Serializable;

public abstract class FunctionBase implements Serializable {
    private final int arity;

    public FunctionBase(int i) {
        this.arity = i;
    }

    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Subclasses must declare at least one interface directly, or index 0 throws. The
        // 21-character "kotlin.jvm.functions." prefix is cut, so kotlin.jvm.functions.Function1<A,
        // B> becomes Function1<A, B>.
        String renderLambdaToString = getClass().getGenericInterfaces()[0].toString();
        if (renderLambdaToString.startsWith("kotlin.jvm.functions.")) {
            renderLambdaToString = renderLambdaToString.substring(21);
        }
        Checks.checkValue(renderLambdaToString, "renderLambdaToString(this)");
        return renderLambdaToString;
    }
}
