package net.minecraft;

import java.awt.geom.AffineTransform;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for the game's matrix stack, written from the mod's calls: 2D transforms on
 * AffineTransform, z ignored.
 */
public class class_4587 {

    private final Deque<AffineTransform> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new AffineTransform());
    }

    /** Push a copy of the current matrix. */
    public void method_22903() {
        stack.push(new AffineTransform(stack.peek()));
    }

    /** Pop back to the matrix before the last push. */
    public void method_22909() {
        stack.pop();
    }

    public void method_46416(float x, float y, float z) {
        stack.peek().translate(x, y);
    }

    public void method_22904(double x, double y, double z) {
        stack.peek().translate(x, y);
    }

    public void method_22905(float x, float y, float z) {
        stack.peek().scale(x, y);
    }

    AffineTransform current() {
        return stack.peek();
    }
}
