/*
 * Stand-in for Windows' <windows.h> on Linux: only the types, constants and
 * user32 functions that WInterface.c uses. stubs/user32.c plays them on X11.
 */
#ifndef WINDOWS_STUB_H
#define WINDOWS_STUB_H

typedef void *HWND;
typedef int BOOL;
typedef unsigned int UINT;
typedef const char *LPCSTR;

#define HWND_TOPMOST   ((HWND)-1)
#define HWND_NOTOPMOST ((HWND)-2)
#define SWP_NOSIZE 0x0001
#define SWP_NOMOVE 0x0002
#define SW_MAXIMIZE 3
#define SW_MINIMIZE 6
#define SW_RESTORE  9

HWND FindWindowA (LPCSTR lpClassName, LPCSTR lpWindowName);
BOOL SetWindowPos (HWND hWnd, HWND hWndInsertAfter, int X, int Y, int cx, int cy, UINT uFlags);
BOOL ShowWindow (HWND hWnd, int nCmdShow);

#endif
