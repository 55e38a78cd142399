/*
 * Runs one of five deferred jobs on whatever thread executes it, picked by the integer id given at
 * construction, with the single stored object as that job's only input. The jobs are: marking
 * pending work ready and processing it, toggling an expand icon, scheduling a randomly delayed
 * main-thread task, building emoji font metadata and reporting it to a callback, and forwarding a
 * credential callback to the controller. Each branch casts the stored object to the type it
 * expects, so the id and object must be paired to match.
 */
package androidx.credentials.playservices.controllers.identitycredentials.getcredential;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.camera2.internal.w4_2;
import androidx.core.os.r_2;
import androidx.credentials.CredentialManagerCallback;
import androidx.emoji2.text.g_2;
import androidx.emoji2.text.m_2;
import androidx.emoji2.text.n_2;
import androidx.emoji2.text.o_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.pelnomex.QPP.design.alert.dialog.exchange.select.ExchangeCommoditySelectVoucherFragment;

import java.nio.MappedByteBuffer;
import java.util.Random;

import fonts.FontResult;
import graphics.FontFiles;
import graphics.TypefaceBuilder;
import graphics.TypefaceFactory;

import tasks.PendingWork;

public final class a_2
  implements Runnable
{
  /**
   * Branch selector; ids 0 to 3 have their own case and any other value falls to the default.
   */
  public final int a;
  public final Object b;
  
  public a_2(Object target, int id)
  {
    this.a = id;
    this.b = target;
  }
  
  /**
   * Fixes id 2, so run() treats the context as the input for the delayed main-looper task.
   */
  public a_2(ProfileInstallerInitializer initializer, Context context)
  {
    this.a = 2;
    this.b = context;
  }
  
  @Override
  public final void run()
  {
    Object target = this.b;
    switch (this.a)
    {
    default: 
      {
        // Ready is set before process() is called.
        PendingWork work = (PendingWork)target;
        work.ready = true;
        work.process();
        return;
      }
    case 3: 
      {
        ExchangeCommoditySelectVoucherFragment.SelectExchangeTagAdapter.VoucherHolder holder = (ExchangeCommoditySelectVoucherFragment.SelectExchangeTagAdapter.VoucherHolder)target;
        ImageView expandIcon = holder.expandIcon;
        TextView valueView = holder.valueView;
        int visibility;
        // Shows the icon (VISIBLE, 0) when the check on the value view and its line count passes,
        // otherwise hides it with INVISIBLE (4), which still keeps its layout space.
        if (com.google.android.play.core.integrity.m_2.c(valueView, valueView.getLineCount())) {
          visibility = 0;
        } else {
          visibility = 4;
        }
        expandIcon.setVisibility(visibility);
        return;
      }
    case 2: 
      {
        Context context = (Context)target;
        Handler handler;
        // From API 28 the handler comes from the initializer's helper; earlier releases build a
        // plain Handler on the main looper.
        if (Build.VERSION.SDK_INT >= 28) {
          handler = ProfileInstallerInitializer.b_2.a(Looper.getMainLooper());
        } else {
          handler = new Handler(Looper.getMainLooper());
        }
        Random random = new Random();
        // Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms and the total delay runs from
        // 5000 to 5999 ms.
        int delay = random.nextInt(Math.max(1000, 1));
        handler.postDelayed(new w4_2(context, 1), delay + 5000);
        return;
      }
    case 1: 
      {
        // Loads the emoji font and reports the metadata or the failure to the callback.
        m_2.b_2 loader = (m_2.b_2)target;
        // With no callback set there is nobody to report to, so the font is not loaded at all.
        synchronized (loader.d)
        {
          if (loader.h == null) {
            return;
          }
        }
        try
        {
          FontResult font = loader.c();
          int resultCode = font.resultCode;
          if (resultCode == 2) {
            synchronized (loader.d) {}
          }
          // Any non-zero code, including 2, goes to the catch below and reaches the callback as an
          // error.
          if (resultCode != 0) {
            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
          }
          o_2 repo;
          try
          {
            int traceFlag = r_2.a;
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            m_2.a_2 helper = loader.c;
            Context context = loader.a;
            // getClass() throws on a null helper, and that error is also reported through the
            // catch.
            helper.getClass();
            FontResult[] fontResults = new FontResult[] { font };
            TypefaceBuilder builder = TypefaceFactory.impl;
            Trace.beginSection(androidx.tracing.a_2.e("TypefaceCompat.createFromFontInfo"));
            Typeface typeface;
            try
            {
              typeface = TypefaceFactory.impl.createFromFonts(context, fontResults, 0);
            }
            finally
            {
              Trace.endSection();
            }
            // Metadata needs both the mapped font file and the typeface; if either is null, the
            // failure goes to the callback.
            MappedByteBuffer buffer = FontFiles.mapFile(loader.a, font.location);
            if ((buffer == null) || (typeface == null)) {
              throw new RuntimeException("Unable to open file.");
            }
            try
            {
              Trace.beginSection("EmojiCompat.MetadataRepo.create");
              repo = new o_2(typeface, n_2.a(buffer));
            }
            finally
            {
              Trace.endSection();
            }
          }
          finally
          {
            Trace.endSection();
          }
          // The callback is read again under the same lock as the early check.
          synchronized (loader.d)
          {
            g_2.h_2 callback = loader.h;
            if (callback != null) {
              callback.b(repo);
            }
          }
          // loader.b() runs after both success and failure.
          loader.b();
          return;
        }
        catch (Throwable error)
        {
          synchronized (loader.d)
          {
            g_2.h_2 callback = loader.h;
            if (callback != null) {
              callback.a(error);
            }
          }
          loader.b();
          return;
        }
      }
    case 0: 
      // Id 0 hands the stored callback to the controller's static method.
      GetCredentialController.d((CredentialManagerCallback)target);
      return;
    }
  }
}
