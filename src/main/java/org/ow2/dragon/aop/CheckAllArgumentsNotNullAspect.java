/*
 * Checks, before a method annotated CheckAllArgumentsNotNull runs, that none of its arguments is
 * null, and throws instead of letting the call go on; a method with no arguments always passes.
 */
package org.ow2.dragon.aop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * Gives {@link org.ow2.dragon.aop.annotation.CheckAllArgumentsNotNull} its effect on Spring beans.
 */
@Aspect
public class CheckAllArgumentsNotNullAspect {

    @Before("@annotation(org.ow2.dragon.aop.annotation.CheckAllArgumentsNotNull)")
    public void checkArguments(JoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                // Reports only the first null, counting from 0: for f(a, null, null) the message
                // names argument 1.
                throw new IllegalArgumentException("Argument " + i + " of "
                        + joinPoint.getSignature().toShortString() + " must not be null");
            }
        }
    }
}
