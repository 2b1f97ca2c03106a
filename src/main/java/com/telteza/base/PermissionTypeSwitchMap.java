/*
 * Maps each PermissionType ordinal to a case number: 1 for Camera, 2 for Photo, 3 for
 * Notification. None stays at 0, so a switch over it falls to default.
 */
package com.telteza.base;

final class PermissionTypeSwitchMap {
    static final int[] $SwitchMap$com$beyond$base$PermissionType;

    static {
        $SwitchMap$com$beyond$base$PermissionType = new int[PermissionType.values().length];
        // NoSuchFieldError is swallowed, so a constant missing at run time keeps its slot at 0.
        try {
            $SwitchMap$com$beyond$base$PermissionType[PermissionType.Camera.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfielderror) {
        }
        try {
            $SwitchMap$com$beyond$base$PermissionType[PermissionType.Photo.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfielderror1) {
        }
        try {
            $SwitchMap$com$beyond$base$PermissionType[PermissionType.Notification.ordinal()] = 3;
        } catch (NoSuchFieldError nosuchfielderror2) {
        }
        
    }
}
