package com.lanvedor.data;

/** A change of a profile photo. */
public class ProfilePhotoChange {
}
