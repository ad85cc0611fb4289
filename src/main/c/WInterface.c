/*
 * The native side of WInterface: finds a Frame's window by its interim title
 * and changes it through the Windows window API (user32).
 */
#include <windows.h>
#include <stdint.h>
#include "com_evravel_winterface_WInterface.h"

JNIEXPORT jint JNICALL Java_com_evravel_winterface_WInterface_getHwnd
  (JNIEnv *env, jclass cls, jstring pInterimTitle)
{
    const char *title = (*env)->GetStringUTFChars (env, pInterimTitle, NULL);
    HWND hwnd = FindWindowA (NULL, title);
    (*env)->ReleaseStringUTFChars (env, pInterimTitle, title);
    return (jint)(intptr_t)hwnd;
}

JNIEXPORT void JNICALL Java_com_evravel_winterface_WInterface_setTopmost
  (JNIEnv *env, jclass cls, jint hwnd)
{
    SetWindowPos ((HWND)(intptr_t)hwnd, HWND_TOPMOST, 0, 0, 0, 0, SWP_NOMOVE | SWP_NOSIZE);
}

JNIEXPORT void JNICALL Java_com_evravel_winterface_WInterface_setNotTopmost
  (JNIEnv *env, jclass cls, jint hwnd)
{
    SetWindowPos ((HWND)(intptr_t)hwnd, HWND_NOTOPMOST, 0, 0, 0, 0, SWP_NOMOVE | SWP_NOSIZE);
}

JNIEXPORT void JNICALL Java_com_evravel_winterface_WInterface_minimize
  (JNIEnv *env, jclass cls, jint hwnd)
{
    ShowWindow ((HWND)(intptr_t)hwnd, SW_MINIMIZE);
}

JNIEXPORT void JNICALL Java_com_evravel_winterface_WInterface_maximize
  (JNIEnv *env, jclass cls, jint hwnd)
{
    ShowWindow ((HWND)(intptr_t)hwnd, SW_MAXIMIZE);
}

JNIEXPORT void JNICALL Java_com_evravel_winterface_WInterface_restore
  (JNIEnv *env, jclass cls, jint hwnd)
{
    ShowWindow ((HWND)(intptr_t)hwnd, SW_RESTORE);
}
