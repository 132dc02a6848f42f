package app.glide.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import z1.f_2;

public final class EmptySignature implements f_2 {
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void a(@NonNull MessageDigest messageDigest) {
    // empty
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
