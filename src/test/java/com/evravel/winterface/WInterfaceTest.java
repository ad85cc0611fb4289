/*
 * Drives WInterface's on-top, maximize, minimize and restore calls against real Swing windows and
 * checks each outcome from outside. On-top is read from the window's _NET_WM_STATE via xprop, and
 * the size state comes from the frame's extended state. Each test shows a frame, waits for the
 * window manager to manage it, makes a call, then polls for the expected result.
 */
package com.evravel.winterface;

import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Runs each WInterface call through the native library under X with a window manager,
 * which acts asynchronously: every expected state is polled for.
 */
public class WInterfaceTest
{
    private JFrame frame;

    private String title;


    private void show (JFrame shown) throws InterruptedException
    {
        frame = shown;
        // The hash code gives each frame its own title in most cases, so xprop -name picks out
        // this window.
        title = "WInterfaceTest:" + shown.hashCode();
        frame.setTitle (title);
        frame.setVisible (true);
        // xprop prints this prefix only once the window manager has set the property, so later
        // checks never read a window it has not yet mapped.
        waitFor (() -> wmState().startsWith ("_NET_WM_STATE(ATOM)"));
    }


    @After
    public void dispose ()
    {
        frame.dispose();
    }


    /** The window's _NET_WM_STATE, found by the title it had before each call. */
    private String wmState ()
    {
        try
        {
            Process xprop = new ProcessBuilder ("xprop", "-name", title, "_NET_WM_STATE")
                .redirectErrorStream (true).start();
            return new String (xprop.getInputStream().readAllBytes());
        }
        catch (IOException e)
        {
            throw new UncheckedIOException (e);
        }
    }


    private boolean isOnTop (boolean onTop)
    {
        String state = wmState();
        // Requiring the prefix keeps error output, which never contains ABOVE, from passing as not
        // on top.
        return state.startsWith ("_NET_WM_STATE(ATOM)")
            && state.contains ("_NET_WM_STATE_ABOVE") == onTop;
    }


    private static void waitFor (BooleanSupplier condition) throws InterruptedException
    {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean())
        {
            // The condition is checked before the deadline, so one that already holds never fails;
            // otherwise the test fails after 5000 ms.
            assertTrue ("timed out", System.currentTimeMillis() < end);
            Thread.sleep (50);
        }
    }


    private void waitForState (int state) throws InterruptedException
    {
        waitFor (() -> frame.getExtendedState() == state);
    }


    @Test
    public void frameIsSetOnTopAndNotOnTop () throws Exception
    {
        show (new JFrame());
        WInterface.setOnTop (frame);
        waitFor (() -> isOnTop (true));
        WInterface.setNotOnTop (frame);
        waitFor (() -> isOnTop (false));
    }


    @Test
    public void dialogAndWindowFormsActOnTheOwningFrame () throws Exception
    {
        show (new JFrame());
        // The dialog and window are never shown; only their owning frame's state is checked.
        WInterface.setOnTop (new JDialog (frame));
        waitFor (() -> isOnTop (true));
        WInterface.setNotOnTop (new JWindow (frame));
        waitFor (() -> isOnTop (false));
    }


    @Test
    public void frameIsMaximizedAndRestored () throws Exception
    {
        show (new JFrame());
        WInterface.setMaximized (frame);
        waitForState (Frame.MAXIMIZED_BOTH);
        WInterface.setRestored (frame);
        waitForState (Frame.NORMAL);
    }


    @Test
    public void frameIsMinimizedAndRestored () throws Exception
    {
        show (new JFrame());
        WInterface.setMinimized (frame);
        waitForState (Frame.ICONIFIED);
        WInterface.setRestored (frame);
        waitForState (Frame.NORMAL);
    }


    @Test
    public void testFrameButtonsChangeItsOwnWindow () throws Exception
    {
        WInterfaceTestFrame testFrame = new WInterfaceTestFrame();
        show (testFrame);
        click (testFrame.maxButton);
        waitForState (Frame.MAXIMIZED_BOTH);
        click (testFrame.restoreButton);
        waitForState (Frame.NORMAL);
        click (testFrame.topButton);
        waitFor (() -> isOnTop (true));
    }


    private static void click (JButton button) throws Exception
    {
        // Runs the click on the event dispatch thread and returns only after the button's
        // listeners have finished.
        SwingUtilities.invokeAndWait (button::doClick);
    }
}
