package muc.ble.hrm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

public class DrawCurve extends Activity
{
  //DECLARATION<<----------------------------------------------------------------------------
  private Context mein_Context;

  //welche Sprache: EN vs. DE
  private boolean DEUTSCH;
  private int x_received_BPM_Counter;
  
  
  //Skalierte Text-/Breitenmasse
  private float ScH50;
  private float ScH30;
  private float ScH20;
  private float ScW100;

  //Generelle LINE/COLOR zum zeichenen Funktionen:
  private int x_COLOR_R;
  private int x_COLOR_G;
  private int x_COLOR_B;
  
  
  
  //Herzfrequenz-Grenzen
  private int x_maxLimit_HR;
  private int x_90_100_HR_u;
  private int x_80_90_HR_u;
  private int x_70_80_HR_u;
  private int x_60_70_HR_u;
  private int x_50_60_HR_u;
  
  
  
  
  
  //CONCONI FIELD TEST
  private class Zeichenbrett_Conconi extends View
  {
    //MEMBER/ VARI/ Object des Teils-CONCONI
    private int cState;
    
    private int conc_Dist_SOLL;
    private int conc_Dist_ACTUAL;
    private float conc_Speed_SOLL;
    private float conc_Speed_ACTUAL;
    
    private float barDistance;
    private float barDistanceSoll;
    private float barSpeed;
    private float barSpeedTotalSoll;
    
    private float m_getHeight;
    
    private float x_CONC_Circ_Top;
    private float x_CONC_Circ_Left;
    private float x_CONC_Circ_Radius;

    
    private float pgBar_right;
    private float pgBar_left;
    private float pgBar_LängeProgress_bar;
    private float X_AchseFaktor;
    private float X_AchseTextSize;
    
    //Paint: für verschiedene Kurven/Farb-Zeichnungen der Kurven
    
    Paint Maleig = new Paint();
    
    private ArrayList<Integer> conc_BPM_Array;
    
    private ArrayList<Integer> conc_BPM_KurvenSteigung_Array;
    
    
    
  //PRIVATE METHODEN
    
    private void m_DisplayProgressForAll_SpeedDist_Bars(Canvas cSt, float X_Achse_START)
    {
      
      String cSt_Bar_title = "";
      cSt_Bar_title = "overview:";
      
      String cSt_Bar_title_TXT = "";
      cSt_Bar_title_TXT = m_State_to_cSt_TXT(cState);
      
        int i = 0;  
      
        
      Maleig.setColor(Color.WHITE);
      cSt.drawText(cSt_Bar_title + "    speed [km/h]", X_Achse_START, m_getHeight * 17 / 64, Maleig);
      
      //Soll Geschwindigkeit
      barSpeedTotalSoll = conc_Speed_SOLL * pgBar_LängeProgress_bar / 20f;
      // Bar rows are in 1/64 of the view height, and each bar spans 3 of them: 18 covers 18/64 to
      // 21/64.
      int Progress_SpeedDistBAR_Hoehe = 18;
      
      m_draw_SpeedDist_Bar(barSpeedTotalSoll, Progress_SpeedDistBAR_Hoehe, Color.rgb(0, 0, 255), cSt);
      m_draw_SpeedDist_Value(conc_Speed_SOLL + "km/h  goal", barSpeedTotalSoll, Progress_SpeedDistBAR_Hoehe, Color.rgb(0, 0, 255), cSt);
      
      //Ist Geschwindigkeit 
      Progress_SpeedDistBAR_Hoehe = 22;
        
      barSpeed = conc_Speed_ACTUAL * pgBar_LängeProgress_bar / 20f;
      
      m_draw_SpeedDist_Bar(barSpeed, Progress_SpeedDistBAR_Hoehe, Color.rgb(127, 127, 255), cSt);
      m_draw_SpeedDist_Value(conc_Speed_ACTUAL + "km/h actual", barSpeed, Progress_SpeedDistBAR_Hoehe, Color.rgb(127, 127, 255), cSt);  
      
     
      
      //Distanz SOLL
      Maleig.setColor(Color.WHITE);
      cSt.drawText(cSt_Bar_title + "    distance [m]", X_Achse_START, m_getHeight * 28 / 64, Maleig);
      
      int cSt_Bar_Distance_to_show = conc_Dist_SOLL;
      String cSt_Bar_Distance_to_show_Exponent = "m";
      // Below 1000 m the distance shows as "750m". Otherwise it is split into km and remainder
      // without zero padding: 2350 becomes "2km 350m" and 2005 becomes "2km 5m".
      if (cSt_Bar_Distance_to_show < 1000)
      {
        cSt_Bar_Distance_to_show_Exponent = cSt_Bar_Distance_to_show + "m";
      }
      else
      {
        cSt_Bar_Distance_to_show_Exponent = cSt_Bar_Distance_to_show / 1000 + "km ";      
        int restGrund1000 = cSt_Bar_Distance_to_show % 1000;
        cSt_Bar_Distance_to_show_Exponent = cSt_Bar_Distance_to_show_Exponent + restGrund1000 + "m";
      }
      Progress_SpeedDistBAR_Hoehe = 29;
      
      // The distance bar is full at 8000 m: 2000 m on a 400 px bar gives 100 px.
      barDistanceSoll = conc_Dist_SOLL * pgBar_LängeProgress_bar / 8000f;
      m_draw_SpeedDist_Bar(barDistanceSoll, Progress_SpeedDistBAR_Hoehe, Color.rgb(0, 128, 0), cSt);
      m_draw_SpeedDist_Value(cSt_Bar_Distance_to_show_Exponent + " goal", barDistanceSoll, Progress_SpeedDistBAR_Hoehe, Color.rgb(0, 128, 0), cSt);
      

      //Distanz ACTUAL
      
      cSt_Bar_Distance_to_show = conc_Dist_ACTUAL;
      cSt_Bar_Distance_to_show_Exponent = "m";
      if (cSt_Bar_Distance_to_show < 1000)
      {
        cSt_Bar_Distance_to_show_Exponent = cSt_Bar_Distance_to_show + "m";
      }
      else
      {
        cSt_Bar_Distance_to_show_Exponent = cSt_Bar_Distance_to_show / 1000 + "km ";      
        int restGrund1000 = cSt_Bar_Distance_to_show % 1000;
        cSt_Bar_Distance_to_show_Exponent = cSt_Bar_Distance_to_show_Exponent + restGrund1000 + "m";
      }
      
      Progress_SpeedDistBAR_Hoehe = 33;
      barDistance = conc_Dist_ACTUAL * pgBar_LängeProgress_bar / 8000f;
      
      m_draw_SpeedDist_Bar(barDistance, Progress_SpeedDistBAR_Hoehe, Color.rgb(0, 164, 0), cSt);
      m_draw_SpeedDist_Value(cSt_Bar_Distance_to_show_Exponent + " actual", barDistance, Progress_SpeedDistBAR_Hoehe, Color.rgb(0, 164, 0), cSt);

      
      
      //Status-Text
      Maleig.setColor(Color.YELLOW);
      
      
      Maleig.setTextSize(Tsize(X_AchseTextSize));

      //In den Zuständen 3 und 5 zusätzlich die BPM-Kurve zeichnen
      if (cState != 3 && cState != 5)
      {
        cSt.drawText(cSt_Bar_title_TXT, X_Achse_START, m_getHeight * 77 / 128, Maleig);
      }
      else
      {
          
          cSt.drawText(cSt_Bar_title_TXT, X_Achse_START, m_getHeight * 77 / 128, Maleig);
          
          // Same baseline as y_tmp in LinearRegression, so the regression line shares the curve's
          // zero line.
          float Lineheight = m_getHeight * 46/64 - ScH30;
            
          //Parameter
          float Y_Höhen_Wert_Line = Lineheight;
          
          float A_Achse_Start = pgBar_left;
          // BPM_MIN is the minimum so far, not over the whole list, so each point is placed
          // relative to the lowest value seen up to it. Example: 120 then 118 are both drawn at
          // offset 0.
          int BPM_MIN = 999;
          
          
          // 10 px per BPM above the minimum: 5 BPM above it is drawn 50 px higher.
          float Einheiten_BPM_Pixel = 10;
          int indx_end_Befor_LineReached_right = conc_BPM_Array.size();
          // The index variable is reused as the loop counter, so after the loop it equals the
          // sample count, the bound used by the loop below.
          float conc_BPM_Array_SIZE = indx_end_Befor_LineReached_right;
          for (indx_end_Befor_LineReached_right = 0; indx_end_Befor_LineReached_right < conc_BPM_Array_SIZE; indx_end_Befor_LineReached_right++)
          {
            
            // Once a label's x would pass pgBar_right, the spacing drops to 37.5 px and the text
            // size to 18. Both are fields, so the change persists: it affects later iterations,
            // later redraws and the x values in LinearRegression. The text size set above only
            // picks it up on the next draw.
            if (A_Achse_Start + (indx_end_Befor_LineReached_right * X_AchseFaktor) > pgBar_right)
            {
              X_AchseTextSize = 18f;
              X_AchseFaktor = 75f * 0.5f;
            }
            
            if (conc_BPM_Array.get(indx_end_Befor_LineReached_right) < BPM_MIN)
            {
              BPM_MIN = conc_BPM_Array.get(indx_end_Befor_LineReached_right);
            }
            
            //GELB
            Maleig.setColor(Color.YELLOW);
            cSt.drawCircle(A_Achse_Start + (indx_end_Befor_LineReached_right * 1), Y_Höhen_Wert_Line - ((conc_BPM_Array.get(indx_end_Befor_LineReached_right) - BPM_MIN) * Einheiten_BPM_Pixel), Tsize(3.f), Maleig);
            
            Maleig.setTextAlign(Paint.Align.CENTER);
            cSt.drawText(conc_BPM_Array.get(indx_end_Befor_LineReached_right) + "", A_Achse_Start + (indx_end_Befor_LineReached_right * X_AchseFaktor), Y_Höhen_Wert_Line - (((conc_BPM_Array.get(indx_end_Befor_LineReached_right) - BPM_MIN) * Einheiten_BPM_Pixel) + ScH20), Maleig);
            Maleig.setTextAlign(Paint.Align.LEFT);
            
            //WEISS
            Maleig.setColor(Color.WHITE);
            cSt.drawLine(A_Achse_Start, Lineheight, pgBar_right, Lineheight, Maleig);
            
            
            //Steigung
            if (indx_end_Befor_LineReached_right > 0)
            {
              
              int sig = conc_BPM_Array.get(indx_end_Befor_LineReached_right) - conc_BPM_Array.get(indx_end_Befor_LineReached_right - 1);
              conc_BPM_KurvenSteigung_Array.add(indx_end_Befor_LineReached_right, sig);
              
              sig = conc_BPM_KurvenSteigung_Array.get(indx_end_Befor_LineReached_right);
              
              Maleig.setTextAlign(Paint.Align.CENTER);
              cSt.drawText(conc_BPM_KurvenSteigung_Array.get(indx_end_Befor_LineReached_right) + "", A_Achse_Start + (indx_end_Befor_LineReached_right * X_AchseFaktor), Y_Höhen_Wert_Line - (((conc_BPM_Array.get(indx_end_Befor_LineReached_right) - BPM_MIN) * Einheiten_BPM_Pixel) + ScH50), Maleig);
              Maleig.setTextAlign(Paint.Align.LEFT);
            }
            else //indx_end_Befor_LineReached_right == 0
            {
              // Slot 0 gets 999 because the first sample has no predecessor. Slot i then holds
              // sample i minus sample i-1, e.g. 130 after 127 gives 3. add(index, ...) inserts and
              // needs size >= index, which holds because slots fill in order from 0.
              conc_BPM_KurvenSteigung_Array.add(indx_end_Befor_LineReached_right, 999);
            }
              
            
          }//END FOR BPM zeichnen
          
          
          for (; i < indx_end_Befor_LineReached_right; i++)
          {
            if (conc_BPM_KurvenSteigung_Array.get(i) < 0)
            {
              
            }
          }  
      }
      
    }//END NEW "SpeedDist-ALL-BARS_"
    
    
    private void m_draw_SpeedDist_Bar(float cSt_ProgressBar_aktuelle_Weite_Konc, float Progress_SpeedDistBARHoehe, int cSt_CONC_INT_SPEED_or_DIST, Canvas cSt)
    {
      float Rand_UNTER_top = Progress_SpeedDistBARHoehe;
      float Rand_UNTER_bottom = Rand_UNTER_top;
      // Three nested rectangles are drawn: a white border, a frame in the shared color inset 2 px,
      // and a white track inset 8 px. The fill starts at the track's left edge.
      Rand_UNTER_top = Rand_UNTER_top * m_getHeight / 64;
      Rand_UNTER_bottom = (Rand_UNTER_bottom + 3f) * m_getHeight / 64;
      Maleig.setColor(Color.WHITE);
      cSt.drawRect(pgBar_left, Rand_UNTER_top, pgBar_right, Rand_UNTER_bottom, Maleig);
      Maleig.setColor(Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B));
      cSt.drawRect(pgBar_left + 2f, Rand_UNTER_top + 2f, pgBar_right - 2f, Rand_UNTER_bottom - 2f, Maleig);
      Maleig.setColor(Color.WHITE);//Weiss
      cSt.drawRect(pgBar_left + 8f, Rand_UNTER_top + 8f, pgBar_right - 8f, Rand_UNTER_bottom - 8f, Maleig);
      Maleig.setColor(cSt_CONC_INT_SPEED_or_DIST);
      //X-Wert Progress_bar
      if (cSt_ProgressBar_aktuelle_Weite_Konc < pgBar_LängeProgress_bar)
      {
        cSt.drawRect(pgBar_left + 8f, Rand_UNTER_top + 8f, pgBar_left + 8f + cSt_ProgressBar_aktuelle_Weite_Konc, Rand_UNTER_bottom - 8f, Maleig);
      }
      else
      {
        cSt.drawRect(pgBar_left + 8f, Rand_UNTER_top + 8f, pgBar_right - 8f, Rand_UNTER_bottom - 8f, Maleig);
      }
      
    }//END-METHODE: private void m_draw_SpeedDist_Bar ...
  
    
    private void m_draw_SpeedDist_Value(String cSt_ProgressBARValueTXT, float cSt_ProgressBar_aktuelle_Weite_Konc, float Progress_SpeedDistTXT_Hoehe, int cSt_CONC_INT_SPEED_or_DIST, Canvas cSt)
    {
      float Rand_UNTER_bottom = (Progress_SpeedDistTXT_Hoehe + 3f) * m_getHeight / 64;
      // Values under half the bar get colored text in the right half. Longer bars get white text
      // at the left, over the fill. The baseline is 16 px above the bar's bottom.
      if (cSt_ProgressBar_aktuelle_Weite_Konc < pgBar_LängeProgress_bar / 2)//TEXT rechts neben dem Balken
      {
        Maleig.setColor(cSt_CONC_INT_SPEED_or_DIST);
        cSt.drawText(cSt_ProgressBARValueTXT, pgBar_left + 16f + (pgBar_LängeProgress_bar / 2), Rand_UNTER_bottom - 16, Maleig);
      }
      else  //Weiss auf Farb_Hintergrund
      {
        Maleig.setColor(Color.WHITE);
        cSt.drawText(cSt_ProgressBARValueTXT, pgBar_left + 16f, Rand_UNTER_bottom - 16, Maleig);
      }
    }//END-METHODE: private void m_draw_SpeedDist_Value ...
    
    
    
    
    
    private boolean m_ValTouchPos_CONC_StartKnopf(int cSt_TouchPOS_X, int cSt_TouchPOS_Y)
    {
      boolean cSt_Touched_InnerCIRC = false;
      // Accepts a square four radii wide centered on the circle, edges included, so touches
      // outside the circle near its corners also count.
      if (cSt_TouchPOS_X >= x_CONC_Circ_Left - (x_CONC_Circ_Radius * 2) && cSt_TouchPOS_X <= x_CONC_Circ_Left + (x_CONC_Circ_Radius * 2))
      {
        if (cSt_TouchPOS_Y >= x_CONC_Circ_Top - (x_CONC_Circ_Radius * 2) && cSt_TouchPOS_Y <= x_CONC_Circ_Top + (x_CONC_Circ_Radius * 2))
        {
          cSt_Touched_InnerCIRC = true;
        }
      }
      return cSt_Touched_InnerCIRC;
    }

    
    //Sucht die Stelle, an der die BPM-Kurve abknickt, und vergleicht die Steigungen davor und danach
    private void mProcess_LinearRegression(Canvas cSt)
    {
      String LongStrFromLoT = "BAD";
      int start = 0;
      int arr_size_conc_B_Array = conc_BPM_Array.size();
      int Range_Pos_Test = 0;
      int BPM_vorher = 0;
      int Pos_vorher = 0;
      
      // Each pass looks for the first sample, at least 8 after start, that is 2 or more BPM below
      // its predecessor. The next start sits just before that drop, so start moves forward by at
      // least 7. If no drop is found, start becomes size-2; the back range then has one point,
      // LinearRegression returns 999, and the loop ends. That sentinel is what stops the loop.
      do
      {
        for (Range_Pos_Test = start + 1; Range_Pos_Test < arr_size_conc_B_Array - 1; Range_Pos_Test++)
        {
          Pos_vorher = Range_Pos_Test - 1;
          BPM_vorher = conc_BPM_Array.get(Pos_vorher);
          //BPM fällt um mindestens 2 nach mindestens 8 Werten --> FULL STOP!
          if ((conc_BPM_Array.get(Range_Pos_Test) <= BPM_vorher - 2) && (Range_Pos_Test >= start + 8))
          {
            break;
          }
        }
        start = Range_Pos_Test - 1;
        
        float steigung_vorne = LinearRegression(cSt, 0, start);
        
        if (steigung_vorne == 999)
          break;
        
        float steigung_hinten = LinearRegression(cSt, start + 1, arr_size_conc_B_Array - 1);
        
        if (steigung_hinten == 999)
          break;
        
        // GOOD is reported only when the slope after the bend is lower than the slope before it.
        // The BPM and index shown are those of the sample just before the drop.
        if (!(steigung_hinten >= steigung_vorne))
        {
          LongStrFromLoT = "GOOD: " + BPM_vorher + "bpm bei " + Pos_vorher;
          break;
        }
      } while (start < arr_size_conc_B_Array);
      
      cSt.drawText(LongStrFromLoT, pgBar_left + ScW100, m_getHeight * 46/64, Maleig);
    }
  
    private float LinearRegression(Canvas cSt, int cSt_RangeStart, int cSt_RangeEnd)
    {
      float retValue_steigung = 999f;
      
      int n = cSt_RangeEnd - cSt_RangeStart + 1;
      int arr_size_conc_B_Array = conc_BPM_Array.size();
      if (cSt_RangeStart < arr_size_conc_B_Array && cSt_RangeEnd < arr_size_conc_B_Array)
      {
        // At least 9 points are needed; shorter ranges keep the 999 return, which callers treat as
        // "no result".
        if (n > 8)
        {
          double x[] = new double[arr_size_conc_B_Array];
          double y[] = new double[arr_size_conc_B_Array];
          ArrayList<Integer> Stell = new ArrayList<Integer>();
          
          int i;
          for (i = 0; i < arr_size_conc_B_Array; i++)
          {
            // x is in pixels, i * X_AchseFaktor truncated to int. With 37.5 this gives 0, 37, 75,
            // 112, so the slope b is BPM per pixel.
            Stell.add(i, (int) (0 + (i * X_AchseFaktor)));
          }
          
          for (i = 0; i < arr_size_conc_B_Array; i++)
          {
            x[i] = (Stell.get(i));
            y[i] = conc_BPM_Array.get(i);
          }
          
          double xi_sum_RangeOnly = 0;
          double yi_sum_RangeOnly = 0;
          
          //Summe der X-Werte und Summe der Y-Werte
          for (i = cSt_RangeStart; i <= cSt_RangeEnd; i++)
          {
            
            xi_sum_RangeOnly = xi_sum_RangeOnly + x[i];
            
            yi_sum_RangeOnly = yi_sum_RangeOnly + y[i];
          }
          
          double x_MittelwertRangeOnly = xi_sum_RangeOnly / n;
          double y_MittelwertRangeOnly = yi_sum_RangeOnly / n;
          double b = 0;
          double xx_i_Std_RangeOnly = 0;
          double xy_i_Std_RangeOnly = 0;
          
          for (i = cSt_RangeStart; i <= cSt_RangeEnd; i++)
          {
            xx_i_Std_RangeOnly = xx_i_Std_RangeOnly + (x[i] - x_MittelwertRangeOnly) * (x[i] - x_MittelwertRangeOnly);
            
            xy_i_Std_RangeOnly = xy_i_Std_RangeOnly + (x[i] - x_MittelwertRangeOnly) * (y[i] - y_MittelwertRangeOnly);
          }
          b = xy_i_Std_RangeOnly / xx_i_Std_RangeOnly;
          
          double Teiler_für_darstellbarkeit = 2;
          
          double a = y_MittelwertRangeOnly - (x_MittelwertRangeOnly * b);
          // Halving the intercept only shifts the drawn line; the returned slope does not use a.
          a = a / Teiler_für_darstellbarkeit;
          
          
        //Linie Foreground-Farbe
          Maleig.setColor(Color.MAGENTA);
          // Stroke width and text size are restored at the end because Maleig is shared by all
          // drawing. The color is not restored, so text drawn after this, such as the result at
          // the end of mProcess_LinearRegression, is black.
          float defaultStrokeWidth = Maleig.getStrokeWidth();
          Maleig.setStrokeWidth(8);
          
        //Zeichenbereich und Berechnung
          float bei_getWidth = (float) (pgBar_left + x[cSt_RangeStart]);
          
          float y_tmp = m_getHeight * 46/64 - ScH30;//Farb-Darstellung
          float y_val = (float) (y_tmp - (x[cSt_RangeStart] * b * 8 + a));
          cSt.drawLine(bei_getWidth
              , y_val
              , (float) (pgBar_left + x[cSt_RangeEnd])
              , (float) (y_tmp - (x[cSt_RangeEnd] * b * 8 + a))
              , Maleig);
          
          
        //TEXTE darstellen

          Maleig.setColor(Color.BLACK);
          
          float defaultTextSize_OLD = Maleig.getTextSize();
          Maleig.setTextSize(40);
          
          // The displayed and returned slope is b * 800, which is the line's drawn factor of 8
          // times 100.
          String LinearRegression_Steigung_TXT = "" + m_Convert_Float_xStellenHinterKomma((float) (b * 8 * 100), 1);
          float TXT_left = (float) (pgBar_left + x[cSt_RangeStart] + (x[cSt_RangeEnd] - x[cSt_RangeStart]) / 2);
          // The label is raised by cSt_RangeEnd pixels, so the later segment's label sits higher
          // than the earlier one's.
          cSt.drawText(LinearRegression_Steigung_TXT, TXT_left, m_getHeight * 46/64 - cSt_RangeEnd, Maleig);
          
          //Paint zurücksetzen
          Maleig.setStrokeWidth(defaultStrokeWidth);
          Maleig.setTextSize(defaultTextSize_OLD);
          retValue_steigung = m_Convert_Float_xStellenHinterKomma((float) (b * 8 * 100), 1);
        }
      }
      return retValue_steigung;
    }
    
  
  }//_CONCONI
  
  
  //COOPER-TEST <<---------------------------------------------------------------------------------------------
  private class Zeichenbrett_Cooper extends View
  {
    //c_States_CooperTEST
    private static final int actual_Phase1_10min = 1;
    private static final int actual_Phase2_2min = 2;
    
    Paint Maleig = new Paint();
    
    //-------------------------------------------------------------------------------------------  
    private float r_COOP_Circ_Radius;
    
    
    private float m_getWidth;
    private float m_getHeight;
    
    private float m_getWidth_16;
    private float m_getWidth_32;
    private float m_getWidth_48;
    private float m_getHeight_16;
    private float m_getHeight_8;
    
    private float y_COOP_Circ_Top;
    private float x_COOP_Circ_Left;
    
    private float m_getHeight_32;
    private float m_getHeight_64;
    private float m_getHeight_128;
    private float m_getWidth_64;
    private float m_getWidth_128;
    
    
    private int Alter;
    
    private String Geschlecht;
    //parallel TXT
    private String GeschlechtTxt;
    
    //global the actual GPS time
    private int x_COOPER_GPS_ActualTime;
    /**
     * Written only by the GPS receiver, in seconds; the distance field below is in meters.
     */
    private int actual_GPS_received_TIME_sec = 0;
    //global the actual GPS dist
    private int x_COOPER_GPS_ActualDist;
    private int actual_GPS_received_DIST_m = 0;
    //global the START GPS time/dist
    private int x_COOPER_GPS_StartTime;
    private int x_COOPER_GPS_StartDist;
    
    
    
    //merker ob die Sprach-Ausgabe schon erfolgt ist
    private boolean FLAG_MessRun_Value_600sec_COOPER_Sprachausgabe_DONE = false;
    
    private boolean FLAG_MessRun_Value_300sec_COOPER_Sprachausgabe_DONE = false;
    private boolean FLAG_MessRun_Value_120sec_COOPER_Sprachausgabe_DONE = false;
    private boolean FLAG_MessRun_Value_60sec_COOPER_Sprachausgabe_DONE = false;
    private boolean FLAG_MessRun_Value_30sec_COOPER_Sprachausgabe_DONE = false;
    private boolean FLAG_MessRun_Value_10sec_COOPER_Sprachausgabe_DONE = false;
    
    //Dauer der COOPER-Phasen in Sekunden
    private int x_Dauer_COOPER_Phase0_10 = 600;//10min
    /**
     * Phase lengths in seconds: 600 s is 10 min and 120 s is 2 min.
     */
    private int x_Dauer_COOPER_Phase1_10 = 600;//10min
    private int x_Dauer_COOPER_Phase2_2 = 120;//2min
    
    //FLAG's
    private boolean Flag_Cooper_Einleitungstext_DONE = false;
    
    private int FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING = 0;
    private boolean Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE = false;
    
    //DISTANZ Leistungsstand-beschriftungen
    private int[] arrayCooper_LeistungsstandTabelle = null;
    
    //Treffer je Zone
    private int[] x_HR_CooperZonesArray_Treffer = {0, 0, 0, 0, 0, 0, 0};
    private int xCooperZonesArrayGesamtTreffer = 0;  //SUMME der gesamten Treffer in den Zones    
    
    //Knopfbeschriftungen
    private String xKnopf;
    private final String xKnopfStart;
    private final String xKnopfStop;
    private final String xKnopfFinish;
    
    private int x_COOPER_Phase1_10_Counter;
    private int x_COOPER_Phase2_2_Counter;
    private int x_COOPER_Phase0_10_Counter;
    
    //Grenzen der HF-Zonen
    private final int[] x_HR_CooperZonesArray;
    
    //color_Cooper_Zonen separieren    
    private final int color_Ruhe = Color.rgb(102, 255, 102);
    private final int color_50 = Color.rgb(204, 255, 102);
    private final int color_60 = Color.rgb(255, 255, 102);
    private final int color_70 = Color.rgb(255, 204, 153);
    private final int color_80 = Color.rgb(255, 102, 51);
    private final int color_90 = Color.rgb(255, 0, 0);
    private final int color_100 = Color.rgb(255, 51, 102);
    
    
    private boolean schreibe_aktuellen_Leistungsstand_DONE = false;
    
    

    private Zeichenbrett_Cooper(Context context)
    {
      super(context);
      
      // Uses the outer mein_Context, which must be set before this view is built. The receiver
      // field is already non-null here, because field initializers run right after super().
      mein_Context.registerReceiver(COOP_BroadcastRecListenToInterComMsg_GPS, new IntentFilter("InterComMessage_GPS"));
      
      //Initialisiere BPM_Starwert
      this.x_COOPER_Phase0_10_Counter = x_received_BPM_Counter;
            
      // These copy the received GPS values. Right after registerReceiver they still hold their
      // initial 0 unless a broadcast was already delivered, so start time and distance are
      // normally 0.
      this.x_COOPER_GPS_StartTime = this.actual_GPS_received_TIME_sec;
      this.x_COOPER_GPS_StartDist = this.actual_GPS_received_DIST_m;
      
      
      String Al = a_MainActivity.x_pers_Age;
      // Integer.parseInt throws NumberFormatException if the age is not a whole number.
      Alter = Integer.parseInt(Al);
      
      Geschlecht = a_MainActivity.x_pers_Gender;
      GeschlechtTxt = Geschlecht;
      
      // Any gender other than "female", in any case, gets the male German text. English keeps the
      // raw value.
      if (Geschlecht.equalsIgnoreCase("female"))
      {
        
        if (DEUTSCH)
        {
          GeschlechtTxt = "weiblich";          
        }
      }
      else
      {
        if (DEUTSCH)
        {
          GeschlechtTxt = "männlich";
        }
      }

      
      arrayCooper_LeistungsstandTabelle = z_com_COOPER_Functions.get_COOPER_Meter_Table();
      
      
      //SETUP: x_HR_CooperZonesArray
      x_HR_CooperZonesArray = new int[] { x_maxLimit_HR, x_90_100_HR_u, x_80_90_HR_u, x_70_80_HR_u, x_60_70_HR_u, x_50_60_HR_u, 0 };
      
      
      if (DEUTSCH)
      {
        xKnopfStart = "Start";
        xKnopfStop = "Stopp";
        xKnopfFinish = "Ende";
      }
      else
      {
        xKnopfStart = "start";
        xKnopfStop = "stop";
        xKnopfFinish = "finish";
      }
      
      
    }//Konstruktor: private Zeichenbrett_Cooper(Context context)
    
    
    private BroadcastReceiver COOP_BroadcastRecListenToInterComMsg_GPS = new BroadcastReceiver()
    {
      
      @Override
      public void onReceive(Context context, Intent intent)
      {
        
        String GPS_time = intent.getStringExtra("GPS_time");
        // substring(5) drops the first five characters, so a shorter string throws
        // StringIndexOutOfBoundsException. The rest must parse as a double, and the cast truncates
        // the seconds: 12.9 becomes 12.
        GPS_time = GPS_time.substring(5);
        
        //global the actual GPS time (in seconds)
        actual_GPS_received_TIME_sec = (int) Double.parseDouble(GPS_time);
        
        String GPS_dist = intent.getStringExtra("GPS_km");
        
        //global the actual GPS DIST (in meter)
        GPS_dist = (GPS_dist.replace(" ", ""));
        
        // The "km" test must come before stripping "m", because "km" also contains "m". Example:
        // "1.5 km" becomes "1.5km", then 1500 m. Without "km" the rest goes through parseInt, so a
        // decimal meter value such as "12.5m" throws NumberFormatException.
        if (GPS_dist.contains("km"))
        {
          float tempDist = Float.parseFloat(GPS_dist.replace("km", ""));
          tempDist = 1000 * tempDist;
          actual_GPS_received_DIST_m = (int) tempDist;
        }
        else //ohne "km": Wert in Meter
        {
          GPS_dist = (GPS_dist.replace("m", ""));
          actual_GPS_received_DIST_m = Integer.parseInt(GPS_dist);
        }
        
      }
    };
    

    
    
  }//Zeichenbrett_Cooper
  //END_COOPER_TEST <<------------------------------------------------------------------------------------------------
  
}//_CONCONI_and__COOPER_CLASSEN
