/*
 * Stand-in for user32, Windows' window API, on Linux: the three functions that
 * WInterface.c calls, played on X11 through the running window manager's
 * EWMH/ICCCM requests. A window handle is an X window id; 0 is none.
 */
#include <stdint.h>
#include <string.h>
#include <unistd.h>
#include <X11/Xlib.h>
#include <X11/Xutil.h>
#include "windows.h"

static Display *display;

static int ignoreError (Display *d, XErrorEvent *e)
{
    return 0; /* a window may vanish while the tree is searched */
}

static Window findByName (Window w, const char *title)
{
    Window root, parent, *children = NULL, found = 0;
    unsigned int n = 0, i;
    char *name = NULL;
    if (XFetchName (display, w, &name) && strcmp (name, title) == 0)
        found = w;
    if (name)
        XFree (name);
    if (!found && XQueryTree (display, w, &root, &parent, &children, &n))
        for (i = 0; i < n && !found; i++)
            found = findByName (children[i], title);
    if (children)
        XFree (children);
    return found;
}

/* The toolkit writes a new title asynchronously: look again for up to 2 s. */
HWND FindWindowA (LPCSTR lpClassName, LPCSTR lpWindowName)
{
    Window found = 0;
    int tries;
    if (!display && !(display = XOpenDisplay (NULL)))
        return NULL;
    XErrorHandler previous = XSetErrorHandler (ignoreError);
    for (tries = 0; tries < 100; tries++)
    {
        if ((found = findByName (DefaultRootWindow (display), lpWindowName)))
            break;
        usleep (20000);
    }
    XSync (display, False);
    XSetErrorHandler (previous);
    return (HWND)(uintptr_t)found;
}

/* Asks the window manager to add (1) or remove (0) one or two _NET_WM_STATE atoms. */
static void changeState (HWND hWnd, long add, const char *first, const char *second)
{
    XEvent e;
    memset (&e, 0, sizeof e);
    e.xclient.type = ClientMessage;
    e.xclient.window = (Window)(uintptr_t)hWnd;
    e.xclient.message_type = XInternAtom (display, "_NET_WM_STATE", False);
    e.xclient.format = 32;
    e.xclient.data.l[0] = add;
    e.xclient.data.l[1] = XInternAtom (display, first, False);
    e.xclient.data.l[2] = second ? XInternAtom (display, second, False) : 0;
    e.xclient.data.l[3] = 1;
    XSendEvent (display, DefaultRootWindow (display), False,
                SubstructureRedirectMask | SubstructureNotifyMask, &e);
}

BOOL SetWindowPos (HWND hWnd, HWND hWndInsertAfter, int X, int Y, int cx, int cy, UINT uFlags)
{
    if (!hWnd)
        return 0;
    changeState (hWnd, hWndInsertAfter == HWND_TOPMOST, "_NET_WM_STATE_ABOVE", NULL);
    XFlush (display);
    return 1;
}

BOOL ShowWindow (HWND hWnd, int nCmdShow)
{
    if (!hWnd)
        return 0;
    switch (nCmdShow)
    {
    case SW_MINIMIZE:
        XIconifyWindow (display, (Window)(uintptr_t)hWnd, DefaultScreen (display));
        break;
    case SW_MAXIMIZE:
    case SW_RESTORE:
        changeState (hWnd, nCmdShow == SW_MAXIMIZE,
                     "_NET_WM_STATE_MAXIMIZED_VERT", "_NET_WM_STATE_MAXIMIZED_HORZ");
        if (nCmdShow == SW_RESTORE)
            XMapWindow (display, (Window)(uintptr_t)hWnd);
        break;
    }
    XFlush (display);
    return 1;
}
