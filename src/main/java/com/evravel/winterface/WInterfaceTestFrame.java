/*
 * Shows a small Swing window whose five buttons each call one WInterface static method on this
 * same frame, to try out the native window calls by hand. The constructor sets size and close
 * behavior, lays out the buttons, then attaches one listener per button; main builds it and makes
 * it visible.
 */
package com.evravel.winterface;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * A test frame to play with the WInterface.
 * 
 */

public class WInterfaceTestFrame extends JFrame 
{
	protected JButton topButton = new JButton ("Top");
	
	protected JButton notTopButton = new JButton ("Not Top");
	
	protected JButton maxButton = new JButton ("Maximize");
	
	protected JButton minButton = new JButton ("Minimize");
	
	protected JButton restoreButton = new JButton ("Restore");
	
	
	public WInterfaceTestFrame()
	{
		initializeFrame ();
		initializeChildren ();
		initializeListeners ();
	}
	
		
	protected void initializeFrame ()
	{
		setSize (300, 150);
		setLocation (400, 200);
		
		// Closing the window ends the whole program, since this frame is the only window main
		// opens.
		setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
	}
	
	
	protected void initializeChildren ()
	{
		getContentPane().setLayout (new FlowLayout() );
		getContentPane().add (topButton);
		getContentPane().add (notTopButton);
		getContentPane().add (minButton);
		getContentPane().add (maxButton);
		getContentPane().add (restoreButton);
	}


	protected void initializeListeners()
	{
		topButton.addActionListener (new ActionListener()
		{
			public void actionPerformed ( ActionEvent e )
			{
				// Because this class is a JFrame, and so a Frame, the Frame overload is picked
				// over the Window one, so the handle is looked up for this frame itself rather
				// than its parent.
				WInterface.setOnTop ( WInterfaceTestFrame.this );
			}
		});
		
		
		notTopButton.addActionListener (new ActionListener()
		{
			public void actionPerformed ( ActionEvent e )
			{
				WInterface.setNotOnTop ( WInterfaceTestFrame.this );
			}
		});
		
		
		maxButton.addActionListener (new ActionListener()
		{
			public void actionPerformed ( ActionEvent e )
			{
				WInterface.setMaximized ( WInterfaceTestFrame.this );
			}
		});
		
		
		minButton.addActionListener (new ActionListener()
		{
			public void actionPerformed ( ActionEvent e )
			{
				WInterface.setMinimized ( WInterfaceTestFrame.this );
			}
		});
		
		
		restoreButton.addActionListener (new ActionListener()
		{
			public void actionPerformed ( ActionEvent e )
			{
				WInterface.setRestored ( WInterfaceTestFrame.this );
			}
		});	
	}

		
	public static void main (String[] args) 
	{
		new WInterfaceTestFrame().setVisible (true);
	}
	
}
