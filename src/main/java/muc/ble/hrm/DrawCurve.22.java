package muc.ble.hrm;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.view.View;
import java.util.List;

/**
 * Activity that holds the custom view drawing a recorded BPM curve, together with its axis and
 * zone settings.
 */
public class DrawCurve extends  Activity {

	private float ScW10, ScH5, ScH10, ScH15, ScH20, ScH30;
	private int Startpunkt_der_x_Achse;
	private float x_Achsen_MAX_LaengeXXX, Nullpunkt_unten_y_Achse;
	private int x_COLOR_R, x_COLOR_G, x_COLOR_B;
	private int x_COLOR_BPMcurve;
	
	private int x_maxLimit_HR;
	
	private boolean DEUTSCH;

	private int min_BPM_display;
	private float MultiFaktor;
	private String tmp_showText50;
	private String tmp_showText60;
	private String tmp_showText70;
	private String tmp_showText80;
	private String tmp_showText90;
	private String tmp_showText100;
	private int x_50_60_HR_u;
	private int x_60_70_HR_u;
	private int x_70_80_HR_u;
	private int x_80_90_HR_u;
	private int x_90_100_HR_u;
	private int x_dispBeg_HR;

	/////////////////////////////////////////////////////////
	private class Zeichenbrett_Whole_Curve extends View  {
		
		/**
		 * Display range and scale used only by the first layout.
		 */
		private int max_BPM_displayXXX;
		private int min_BPM_displayXXX;
		private float MultiFaktorXXX;
		
		private float m_getWidth, m_getWidth_16, m_getWidth_32, m_getWidth_64, m_getWidth_128;
		private float m_getHeight, m_getHeight_8, m_getHeight_16, m_getHeight_32, m_getHeight_64, m_getHeight_128;
		/**
		 * Ten time-axis labels per row. Relative labels are read at even ticks, absolute labels at
		 * odd ticks.
		 */
		private String[] mXXX_ScaleClock_relative = {"", "", "", "", "", "", "", "" , "" , ""};
		private String[] mXXX_ScaleClock_absolute = {"", "", "", "", "", "", "", "" , "" , ""};
		/**
		 * The tick loops index both label arrays up to this value, so mXXX_ScaleClock_length must
		 * not exceed their 10 entries.
		 */
		private int mXXX_Anzahl_Intervalle = mXXX_ScaleClock_length - 1;
		private float       x_zoomCirc_Radius, x_zoomCirc_Left, x_zoomCirc_Top;
		private Paint Maleig = new Paint();
    	private float m_Uhrzeit_BEGIN_laut_File = 0;
    	private List<Point>  ArrayList_of_all_PointsXXX;
    	private boolean      FLAG_XXX_adjusted_BPM_from_30BPMmaxLimitHR_to_optimalDisplay;
    	private int          NutzDatenLength_BPM_ValuesXXX;
        private int          xx_GesamtMittelwertXXX;
	    private String 	x_Text_MessDauer;
	    private String       x_DatumUhrzeit;
	    private int x_displayableNumber_CurvePoints;
	    private float      x_pickStart;

	    /**
	     * Draws the background fades, the curve window, the mean line, axis labels and summary
	     * text, then the menu circles on top.
	     */
	    @Override
	    public void onDraw(Canvas canvas) {
	   
		    // Drawn first, so the filled rectangles below paint over it where they overlap.
		    m_Draw_CircleButton_Help_Info_General(canvas, Maleig);
		    
		    // coordinates are (0/0) at upper left corner!
	 	    m_getWidth     = getWidth(); m_getWidth_16 = m_getWidth / 16; m_getWidth_32 = m_getWidth / 32; 
	        m_getWidth_64 = m_getWidth / 64; m_getWidth_128 = m_getWidth / 128;
	        m_getHeight    = getHeight();  m_getHeight_8 = m_getHeight / 8; m_getHeight_16 = m_getHeight / 16; 
	        m_getHeight_32 = m_getHeight / 32; m_getHeight_64 = m_getHeight / 64; m_getHeight_128 = m_getHeight / 128;
	        
	        // Chooses between two layouts. The first has a plain colour fade, a scaled BPM axis
	        // and a short mean marker. The second has a fixed colour fade, heart-rate zone labels,
	        // a full-width mean line and a zoom button.
	        if ( FLAG_XXX_adjusted_BPM_from_30BPMmaxLimitHR_to_optimalDisplay ) {   
	        	
			    Paint paint_Background        = new Paint();  
			    paint_Background.setStyle(Paint.Style.FILL);
			    float Rect_links         = Startpunkt_der_x_Achse;
			    float Rect_oben          = m_getHeight_16;
			    float x_Achsen_Laenge    = x_Achsen_MAX_LaengeXXX - Startpunkt_der_x_Achse;
			    float Rect_rechts        = Rect_links + x_Achsen_Laenge;
			    // Each colour rectangle is 3/8 of the view height. The second one ends at 13/16 of
			    // the height, where the time axis line is drawn.
			    float Rect_hoehe         = 3 * m_getHeight_8;
			    float Rect_unten         = m_getHeight_16 + Rect_hoehe;

			    int colorStart = Color.rgb(x_COLOR_R , x_COLOR_G ,x_COLOR_B);
			    int   colorEnde = Color.rgb(x_COLOR_R , x_COLOR_G , x_COLOR_B);    
			    paint_Background.setAntiAlias(true);
                Shader.TileMode tilemode = Shader.TileMode.CLAMP;
	            Shader gradient_linear;
			    gradient_linear = new LinearGradient(Rect_links, Rect_oben, Rect_links, Rect_unten, colorStart, Color.WHITE, tilemode );
			    paint_Background.setShader(gradient_linear);
			    // The rectangle top is raised only after the gradient is built. The strip above
			    // the gradient start is therefore filled with the start colour by CLAMP.
			    Rect_oben = Rect_oben - m_getHeight_32 - ScH10; 
			    canvas.drawRect(Rect_links, Rect_oben, Rect_rechts, Rect_unten, paint_Background);
	        
                //PART2
			    Rect_oben    = Rect_unten;
			    Rect_unten   = m_getHeight_16 + Rect_hoehe * 2;
			    // The gradient ends ScH20 below the rectangle, so the end colour is not fully
			    // reached inside it.
			    gradient_linear = new LinearGradient(Rect_links, Rect_oben, Rect_links, Rect_unten + ScH20,  Color.WHITE, colorEnde, tilemode);
			    paint_Background.setShader(gradient_linear);
			    canvas.drawRect(Rect_links, Rect_oben, Rect_rechts, Rect_unten, paint_Background);	
			   
			        Maleig.setAntiAlias(true);
			        Maleig.setColor(x_COLOR_BPMcurve);
			        Maleig.setStrokeWidth(3);
			        
			        // The first point of the visible window seeds the previous point, so the first
			        // segment drawn has zero length.
			        Point ptm1= ArrayList_of_all_PointsXXX.get((int)(x_pickStart * x_displayableNumber_CurvePoints));
		            if (ArrayList_of_all_PointsXXX.size() > 0) {
		                int xBegin = (int)(x_pickStart * x_displayableNumber_CurvePoints);
		                // The window covers x_pickStart * n up to (x_pickStart + 1) * n, and is
		                // also stopped at the list end, so the last window may be shorter.
		                for ( int i = xBegin; i < (x_pickStart + 1 ) * x_displayableNumber_CurvePoints && i < ArrayList_of_all_PointsXXX.size(); i++  ) {     
		                    Point pt = ArrayList_of_all_PointsXXX.get(i);
		                    // Each x is shifted left by the window's start index so the window
		                    // begins at the axis start. With x_pickStart 2 and
		                    // x_displayableNumber_CurvePoints 300, points 600 to 899 are drawn,
		                    // each shifted left by 600.
		                    canvas.drawLine( ptm1.x -(x_pickStart * x_displayableNumber_CurvePoints ), ptm1.y , pt.x - (x_pickStart * x_displayableNumber_CurvePoints) , pt.y, Maleig); 
		                    ptm1= pt;
		                }
		            } 
		        
			        // GESAMT Mittelwert
			        Maleig.setTextSize(Tsize(28));
			        Maleig.setColor( Color.GRAY );  
			        // This branch maps BPM with the inner-class min and factor. The other branch
			        // uses the outer-class fields, so the two can place the mean at different
			        // heights.
			        int yDeffK_GesamtMittelwert = (int) (Nullpunkt_unten_y_Achse - (xx_GesamtMittelwertXXX - min_BPM_displayXXX) * MultiFaktorXXX);
			        // The value is drawn 10 pixels above its marker line.
			        canvas.drawText("  " + xx_GesamtMittelwertXXX, Rect_links, yDeffK_GesamtMittelwert - 10, Maleig);
			        canvas.drawLine(Rect_links, yDeffK_GesamtMittelwert, Rect_links + x_Achsen_Laenge / 8, yDeffK_GesamtMittelwert, Maleig);

					// x-Achsen Label
			        Maleig.setColor( Color.WHITE );  
			        float mNull  = m_getHeight_16 * 13; 
			        canvas.drawLine(Rect_links, mNull, Rect_rechts, mNull, Maleig);       // waagerechte Linie
			        String UhrzeitXXX = "hh:mm";
				    int extraZahl = 7;
	                // Places the time-format hint at the 7th interval of the axis.
	                canvas.drawText("   " +  UhrzeitXXX ,   extraZahl * x_Achsen_Laenge /mXXX_Anzahl_Intervalle + Rect_links, m_getHeight_16 * 13 - ScH10, Maleig);
	              
	                Maleig.setColor( Color.WHITE );  
	              
                for ( int x = 0; x <= mXXX_Anzahl_Intervalle; x++ ) {
                  float xX = x * x_Achsen_Laenge / mXXX_Anzahl_Intervalle;
                  canvas.drawLine(Rect_links + xX, m_getHeight_64 * 52 -ScH5, Rect_links + xX , m_getHeight_64 * 52 + ScH10, Maleig);
                  // Even ticks get a relative label on one row; odd ticks above 1 get an absolute
                  // label on a lower row. Tick 0 gets both labels and tick 1 gets none.
                  if ( x % 2 == 0) canvas.drawText(mXXX_ScaleClock_relative[x] , Rect_links - 30 + xX, m_getHeight_64 * 54 , Maleig);
                  else if (x > 1)  canvas.drawText(mXXX_ScaleClock_absolute[x] , Rect_links - 30 + xX, m_getHeight_64 * 56 , Maleig);
                  if ( x == 0 )    canvas.drawText(mXXX_ScaleClock_absolute[x] , Rect_links - 30 + xX, m_getHeight_64 * 56 , Maleig);         
                }
			     // Draw BPM Maximum Area
			    Maleig.setTextSize(Tsize(30));
			    // Number of 5 BPM steps in the displayed range. With max 180 and min 60 this is
			    // 24; the loop runs y = 2 to 22 and labels 170 down to 70.
			    int scalaAnzahlIntervallXXX = ( max_BPM_displayXXX - min_BPM_displayXXX )/5;
			    // Starts at y = 2 and stops two steps before the end, so the top two and bottom
			    // two labels of the range are not drawn.
			    for (int y =         2; y <  (scalaAnzahlIntervallXXX -1); y++) {  
			            // Screen y grows downward, so higher BPM values are subtracted from the
			            // zero line.
			            int yDeffK = (int) (Nullpunkt_unten_y_Achse - (max_BPM_displayXXX - 5 * y - min_BPM_displayXXX) * MultiFaktorXXX);
			            Maleig.setColor( Color.WHITE);  
			            canvas.drawText(""+ (max_BPM_displayXXX - 5 * y ), m_getWidth_64, yDeffK - 6, Maleig);  
			            Maleig.setColor( Color.GRAY );  
			            canvas.drawLine(Rect_links, yDeffK, Rect_links + 6, yDeffK, Maleig);  
			    }
			        Maleig.setColor( Color.WHITE); 
			        Maleig.setTextSize(Tsize(30));
			        String sz_bis01 = DEUTSCH ? " bis " : " until ";
			        // Pads the part after the colon to two digits. 545 shows as "9:05".
			        String sz_bis2 = (int) m_Uhrzeit_BEGIN_laut_File % 60 > 9 ? ":"  : ":0";
			        canvas.drawText( (int) m_Uhrzeit_BEGIN_laut_File / 60 + sz_bis2 + (int) m_Uhrzeit_BEGIN_laut_File % 60 + sz_bis01 + x_DatumUhrzeit, ScW10 + Rect_links, m_getHeight_16 * 13 - 10, Maleig); 
			        canvas.drawText(uCONST.DEorEN("Messdauer") + ": " + x_Text_MessDauer + "sec" , ScW10 + Rect_links,  m_getHeight_32 * 21, Maleig);
			        canvas.drawText(( DEUTSCH ? "gesamt gespeicherte Werte: " : "total recorded BPMs: ") + NutzDatenLength_BPM_ValuesXXX ,  ScW10 + Rect_links,  m_getHeight_32 * 22, Maleig);
			        int soviel_BPMsGetrennt =  (ArrayList_of_all_PointsXXX.size() - NutzDatenLength_BPM_ValuesXXX); 
			        // Each entry in the point list beyond the stored values counts as one second.
			        // 125 extra points shows as "2min 5sec".
			        if (soviel_BPMsGetrennt > 0) canvas.drawText(( DEUTSCH ? "getrennt: " : "disconnected: ") + (soviel_BPMsGetrennt / 60) + "min " + (soviel_BPMsGetrennt % 60) + "sec",  ScW10 + Rect_links,  m_getHeight_32 * 23, Maleig);
		
			        // Nochmal draw Kreis Geerbt
			        x_paint_MenueCircles_FORW_BACKW(x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
			        // Schedules another onDraw, so the view keeps redrawing as long as it is
			        // shown.
			        invalidate();
			   
		    	}
	        else {
		    
                // draw BPM TimeArea color
                Paint paint_Background        = new Paint();  
                paint_Background.setStyle(Paint.Style.FILL);
                float Rect_links         = Startpunkt_der_x_Achse;
                float Rect_oben          = m_getHeight_16;
                float x_Achsen_Laenge    = x_Achsen_MAX_LaengeXXX - Startpunkt_der_x_Achse;
                float Rect_rechts        = Rect_links + x_Achsen_Laenge;
                // Horizontal indent of the zone percentage texts from the axis start.
                float fmad = m_getWidth_64 * 1;
                float Rect_hoehe         = 3 * m_getHeight_8;
                float Rect_unten         = m_getHeight_16 + Rect_hoehe;			    
                int colorStart = -65536;
                int   colorEnde =  -256;
                paint_Background.setAntiAlias(true);
                Shader.TileMode tilemode = Shader.TileMode.CLAMP; 
                Shader gradient_linear = new LinearGradient(Rect_links, Rect_oben, Rect_links, Rect_unten, colorStart, colorEnde, tilemode );
                paint_Background.setShader(gradient_linear);
                Rect_oben = Rect_oben - m_getHeight_32 - ScH10; 
                canvas.drawRect(Rect_links, Rect_oben, Rect_rechts, Rect_unten, paint_Background);
			    
			    //PART2
                Rect_oben          = Rect_unten;
                float zonenHoehe   = Rect_hoehe * 2;
                Rect_unten         = m_getHeight_16 + zonenHoehe;
                colorStart         =  -256;
                colorEnde          = -16711936;
                gradient_linear = new LinearGradient(Rect_links, Rect_oben, Rect_links, Rect_unten + ScH20,  colorStart, colorEnde, tilemode);
                paint_Background.setShader(gradient_linear);
                canvas.drawRect(Rect_links, Rect_oben, Rect_rechts, Rect_unten, paint_Background);	
			   
			        Maleig.setAntiAlias(true);
			        Maleig.setColor(x_COLOR_BPMcurve);
			        Maleig.setStrokeWidth(3);
			    
			        Point ptm1= ArrayList_of_all_PointsXXX.get((int)(x_pickStart * x_displayableNumber_CurvePoints));
		            if (ArrayList_of_all_PointsXXX.size() > 0) {
		                int xBegin = (int)(x_pickStart * x_displayableNumber_CurvePoints);
		                for ( int i = xBegin; i < (x_pickStart + 1 ) * x_displayableNumber_CurvePoints && i < ArrayList_of_all_PointsXXX.size(); i++  ) {     
		                    Point pt = ArrayList_of_all_PointsXXX.get(i);
		                    canvas.drawLine( ptm1.x -(x_pickStart * x_displayableNumber_CurvePoints ), ptm1.y , pt.x - (x_pickStart * x_displayableNumber_CurvePoints) , pt.y, Maleig); 
		                    ptm1= pt;
		                }
		            } 
			        
			        // GESAMT Mittelwert
			       int yDeffK_GesamtMittelwert = (int) (Nullpunkt_unten_y_Achse -  (xx_GesamtMittelwertXXX - min_BPM_display) * MultiFaktor );
			       Maleig.setColor( Color.WHITE );  
			        canvas.drawLine(Rect_links , yDeffK_GesamtMittelwert, Rect_rechts, yDeffK_GesamtMittelwert ,Maleig);
			             
			        // DREHKREUZ Zoom Button
	                x_zoomCirc_Left      = 53 * m_getWidth_64;        
	                x_zoomCirc_Top       = 93 * m_getHeight_128;
	                x_zoomCirc_Radius    = 3 * m_getHeight_64;
	                Paint paint_Kreis_Zoom = new Paint();
	                paint_Kreis_Zoom.setStyle(Paint.Style.FILL );
	                paint_Kreis_Zoom.setAntiAlias(true);        
	                int colorKreisZoom = Color.rgb( x_COLOR_R,  x_COLOR_G,  x_COLOR_B );
	                // MIRROR repeats the 400-pixel diagonal fade in reverse beyond its ends.
	                gradient_linear = new LinearGradient(x_zoomCirc_Left - 100, x_zoomCirc_Top - 100, x_zoomCirc_Left + 300, x_zoomCirc_Top + 300, Color.WHITE, colorKreisZoom, Shader.TileMode.MIRROR );
	                paint_Kreis_Zoom.setShader(gradient_linear);
	                canvas.drawCircle(x_zoomCirc_Left, x_zoomCirc_Top, x_zoomCirc_Radius, paint_Kreis_Zoom);  
	                Maleig.setTextSize(Tsize(100 ));
	                Maleig.setColor(colorKreisZoom);
	                // Offsets relative to the radius roughly centre the glyph in the circle: left
	                // by 9/16 of the radius, with the baseline 5/8 of the radius below the centre.
	                canvas.drawText("+", x_zoomCirc_Left - 9 * x_zoomCirc_Radius/16, x_zoomCirc_Top + x_zoomCirc_Radius * 5 / 8, Maleig);

					// x-Achsen Label
			        Maleig.setTextSize(Tsize(28 ));
			        Maleig.setColor( Color.WHITE );  
			        float mNull  = m_getHeight_16 * 13; 
			        canvas.drawLine(Rect_links, mNull, Rect_rechts, mNull, Maleig);       // waagerechte Linie
			        Maleig.setColor( Color.GRAY );  
	                canvas.drawText("hh:mm",   Rect_links + 7 * x_Achsen_Laenge /mXXX_Anzahl_Intervalle, m_getHeight_16 * 13 - 10, Maleig);
	                Maleig.setColor( Color.WHITE );  
	              
                for ( int x = 0; x <= mXXX_Anzahl_Intervalle; x++ ) {
                  float xX = x * x_Achsen_Laenge / mXXX_Anzahl_Intervalle;
                  canvas.drawLine(Rect_links + xX, m_getHeight_64 * 52 -ScH5, Rect_links + xX , m_getHeight_64 * 52 + ScH10, Maleig);
                  if ( x % 2 == 0) canvas.drawText(mXXX_ScaleClock_relative[x] , Rect_links - 30 + xX, m_getHeight_64 * 54 , Maleig);
                  else if (x > 1)  canvas.drawText(mXXX_ScaleClock_absolute[x] , Rect_links - 30 + xX, m_getHeight_64 * 56 , Maleig);
                  if ( x == 0 )    canvas.drawText(mXXX_ScaleClock_absolute[x] , Rect_links - 30 + xX, m_getHeight_64 * 56 , Maleig);         
                }

	                // Pixel pro BPM in der Zonen-Fläche ab 30 BPM
	                float proBPM = zonenHoehe / (x_maxLimit_HR - 30);
	                // Label BPM Wert als Nummer
	                Maleig.setTextSize(Tsize(24 ));
	                Maleig.setColor( -1 );  
	                // Labels measure up from the bottom of the zone area, offset by x_dispBeg_HR,
	                // while proBPM is scaled from 30.
	                canvas.drawText(""+ x_maxLimit_HR    +  "  = 100% = " + tmp_showText100, (float) m_getWidth_64 * 1,  Rect_unten - ScH15 - (x_maxLimit_HR - x_dispBeg_HR) * proBPM, Maleig);
	                canvas.drawText("bpm" ,                            (float) m_getWidth_64 * 1,  Rect_unten + ScH30 - ScH15 - (x_maxLimit_HR - x_dispBeg_HR) * proBPM, Maleig);
	                canvas.drawText("" + x_90_100_HR_u                     , (float) m_getWidth_64 * 1,  Rect_unten - (x_90_100_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.BLUE );  
	                canvas.drawText(" 90% - " + tmp_showText90    , Rect_links + fmad,  Rect_unten - (x_90_100_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.WHITE );  
	                canvas.drawText("" + x_80_90_HR_u , (float) m_getWidth_64 * 1,  Rect_unten - (x_80_90_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.BLUE );  
	                canvas.drawText(" 80% - " + tmp_showText80    , Rect_links + fmad,  Rect_unten - (x_80_90_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.WHITE );  
	                canvas.drawText("" + x_70_80_HR_u , (float) m_getWidth_64 * 1,  Rect_unten - (x_70_80_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.BLUE );  
	                canvas.drawText(" 70% - " + tmp_showText70    , Rect_links + fmad,  Rect_unten - (x_70_80_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.WHITE );  
	                canvas.drawText("" + x_60_70_HR_u , (float)  m_getWidth_64 * 1, Rect_unten - (x_60_70_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.BLUE );  
	                canvas.drawText(" 60% - "  + tmp_showText60    , Rect_links + fmad,  Rect_unten - (x_60_70_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.WHITE );  
	                canvas.drawText("" + x_50_60_HR_u,(float)  m_getWidth_64 * 1, Rect_unten - (x_50_60_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.BLUE );  
	                canvas.drawText(" 50% - "  + tmp_showText50    , Rect_links + fmad,  Rect_unten - (x_50_60_HR_u- x_dispBeg_HR) * proBPM, Maleig);
                    Maleig.setColor( Color.WHITE );  
                    // Fixed 50 and 70 labels use the same scale as the zone labels.
                    canvas.drawText("" + 70,                                     (float)  m_getWidth_64 * 1, Rect_unten - ( 70- x_dispBeg_HR) * proBPM, Maleig);
                    canvas.drawText("" + 50,                                     (float)  m_getWidth_64 * 1, Rect_unten - ( 50- x_dispBeg_HR) * proBPM, Maleig);

                    Maleig.setColor( Color.GRAY );  
			        Maleig.setTextSize(Tsize(30 ));
                    String sz_bis02 = DEUTSCH ? " bis " : " until ";
                    String sz_bis03 = (int) m_Uhrzeit_BEGIN_laut_File % 60 > 9 ? ":"  : ":0";
                    canvas.drawText( (int) m_Uhrzeit_BEGIN_laut_File / 60 + sz_bis03 + (int) m_Uhrzeit_BEGIN_laut_File % 60 + sz_bis02 + x_DatumUhrzeit, Rect_links + ScW10, m_getHeight_16 * 13 - 10, Maleig); 
                    canvas.drawText(uCONST.DEorEN("Messdauer") + ": " + x_Text_MessDauer + "sec" , Rect_links + ScW10, 21 * m_getHeight_32, Maleig);
                    canvas.drawText(( DEUTSCH ? "gesamt gespeicherte Werte: " : "total recorded BPMs: ") + NutzDatenLength_BPM_ValuesXXX ,  Rect_links + ScW10, 22 * m_getHeight_32, Maleig);
                    int soviel_BPMsGetrennt =  (ArrayList_of_all_PointsXXX.size() - NutzDatenLength_BPM_ValuesXXX);
                    if (soviel_BPMsGetrennt > 0) canvas.drawText(( DEUTSCH ? "getrennt: " : "disconnected: ") + (soviel_BPMsGetrennt / 60) + "min " + (soviel_BPMsGetrennt % 60) + "sec",  Rect_links + ScW10, 23 * m_getHeight_32, Maleig);

                    // Nochmal draw Kreis Geerbt
			        x_paint_MenueCircles_FORW_BACKW(x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
			        invalidate();
	        }
	    }
	}  //---End of private Zeichenbrett_Whole_Curve extends View
}
