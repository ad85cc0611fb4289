package com.evravel.winterface;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * The WInterface class provides methods to provide some functionality in
 * your program that needs to be accessed via the Windows interface. 
 * 
 */
public final class WInterface 
{
	static 
	{
		// A missing WInterface native library fails class initialization with
		// UnsatisfiedLinkError, before any method can run.
		System.loadLibrary ("WInterface");
	}
	
	
    /**
     * WInterface can never be initialized, only methods may be
     * called from it statically.
     */
    private WInterface ()
    {
        //private constructor prevents initialization
    }

    
    /**
     * Sets the Window (actually the containing Frame) to always be on top 
     * of other Windows.
     *
     * @param window the Window that should always be on top
     */
    public static void setOnTop (Window window)
    {
        // The cast picks the Frame overload instead of calling this one again; a parent that is
        // not a Frame throws ClassCastException, and a null parent fails later in getHwnd.
        setOnTop ( (Frame)window.getParent() );
    }
        
        
    /**
     * Sets the Window (actually the containing Frame) to not be on top 
     * of other Windows.
     *
     * @param window the Window that should no longer be on top
     */
    public static void setNotOnTop (Window window)
    {
        setNotOnTop ( (Frame)window.getParent() );
    }
    

    /**
     * Sets the Dialog (actually the top-level Frame owning the dialog)
     * to always be on top of other Windows.
     *
     * @param dialog the owner of the dialogs top level frame should always be on top
     */
    public static void setOnTop (Dialog dialog)
    {
        // Yields null when no Frame is found above the dialog, which then fails in getHwnd.
        Container frame = SwingUtilities.getAncestorOfClass (Frame.class, dialog);
        setOnTop ( (Frame) frame );
    }
    
    
    /**
     * Sets the Dialog (actually the top-level Frame owning the dialog)
     * to not be on top of other Windows.
     *
     * @param dialog the owner of the dialogs top level frame should no longer be on top
     */
    public static void setNotOnTop (Dialog dialog)
    {
        Container frame = SwingUtilities.getAncestorOfClass (Frame.class, dialog);
        setNotOnTop ( (Frame) frame );
    }

    
    /**
     * Sets the Frame to always be on top 
     * of other Windows.
     *
     * @param frame the Frame that should always be on top
     */
    public static void setOnTop (Frame frame)
    {
        // Every Frame operation looks up the handle again, so each call briefly changes the title.
        setTopmost ( getHwnd( frame ) );
    }
       
       
    /**
     * Sets the Frame to NOT always be on top 
     * of other Windows.
     *
     * @param frame the Frame that should no longer be on top
     */
    public static void setNotOnTop (Frame frame)
    {
        setNotTopmost ( getHwnd( frame ) );
    }

    
    /**
     * Minimizes the Frame.
     *
     * @param frame the Frame that should be minimized
     */
    public static void setMinimized (Frame frame)
    {
        minimize ( getHwnd( frame ) );
    }
    
    
    /**
     * Maximizes the Frame.
     *
     * @param frame the Frame that should be maximized
     */
    public static void setMaximized (Frame frame)
    {
        maximize ( getHwnd( frame ) );
    }
    
       
    /**
     * Restores the Frame to its original size.
     *
     * @param frame the Frame that should be restored
     */
    public static void setRestored (Frame frame)
    {
        restore ( getHwnd( frame ) );
    }    


    /**
     * Gives the frame a temporary unique title so the native side can find
     * its window handle by title, then puts the original title back.
     */
    private static int getHwnd (Frame frame)
    {
        String prevTitle = frame.getTitle();
        // The frame's hash code makes the title distinct from other windows; e.g. hash 12345 and
        // title "Demo" give "Frame:12345:Demo".
        String interimTitle = "Frame:" + frame.hashCode() + ":" + prevTitle;
        frame.setTitle (interimTitle);
        // The frame must still carry the interim title here, because the native side searches by
        // that title.
        int hwnd = getHwnd (interimTitle);
        // Puts the original title back only after the lookup, so the interim title is never kept.
        frame.setTitle (prevTitle);
        return hwnd;
    }


    private static native int getHwnd (String pInterimTitle);

    private static native void setTopmost (int hwnd);
    
    private static native void setNotTopmost (int hwnd);
    
    private static native void minimize (int hwnd);
    
    private static native void maximize (int hwnd);
    
    private static native void restore (int hwnd);

}
