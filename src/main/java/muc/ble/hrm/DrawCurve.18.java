package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

public class DrawCurve extends Activity 
{
	  private int ScreenWidth;
	  private int ScreenHeight;

	  private float ScH10;
	  private float ScH15;
	  private float ScH30;

	  private int x_COLOR_BPMcurve;
	  private int x_COLOR_R;
	  private int x_COLOR_G;
	  private int x_COLOR_B;

	  private int xx_Int_actual_Mittelwert_aller_BPMs;	

	  private int x_received_BPM_Counter;
	  private int Int_received_BPM;
      
	  private int x_50_60_HR_u;		// Bereiche 50%-60%
	  private int x_60_70_HR_u;		// Bereiche 60%-70%
	  private int x_70_80_HR_u;		// Bereiche 70%-80%
	  private int x_80_90_HR_u;		// Bereiche 80%-90%
	  private int x_90_100_HR_u;	// Bereiche 90%-100%
	  private int x_maxLimit_HR;	// Maximal Frequenz
	  private int x_dispBeg_HR;		// Displayanfang untere Linie
	  private String tmp_showText50;
	  private String tmp_showText60;
	  private String tmp_showText70;
	  private String tmp_showText80;
	  private String tmp_showText90;
	  private String tmp_showText100;

/**
 * Custom view that draws the zone bars or the tachometer, the current value, and the buttons.
 */
private class Zeichenbrett_BPM_Zonenbalken extends View
{
    private  Paint Maleig    = new Paint();

    private  boolean FLAG_SwitchedToTachometer = false;
	private  xxxTachometer myxxxTachometer = new xxxTachometer();
    
	private String txt_Balken;
	
	private float m_getWidth;  
	private float m_getHeight;    

	public Zeichenbrett_BPM_Zonenbalken(Context context)
	{
		super(context);
	}
    
    @Override
    public void onDraw(Canvas canvas)
    {
    	m_getHeight = canvas.getHeight();    	    	
    	m_getWidth  = canvas.getWidth();    	
    	
    	
    	Paint circlePaint = new Paint();
		Shader mShader;
		
		if (FLAG_SwitchedToTachometer == false)
		{
			circlePaint.setStyle (Paint .Style . FILL);
			float mRadius = m_getWidth/8;
			float begin_y = m_getHeight/16;
			float begin_x = m_getWidth/8;
			float kreis = 4;
			
			mShader = new LinearGradient(
					begin_x + 0 , begin_y + 0,
					begin_x + 0 , begin_y + m_getHeight*3/8,
	                  Color. RED, Color.YELLOW,
	                  Shader.TileMode.CLAMP );
			circlePaint.setAntiAlias(true);
			circlePaint. setShader (mShader);
			
			// Oberer Balken beginnt etwas oberhalb des Farbverlaufs
			float rect_top = begin_y - (m_getHeight/32) - 10; 
			canvas. drawRect(begin_x + 0,  rect_top, begin_x + mRadius,begin_y + m_getHeight*3/8, circlePaint);
			
			mShader = new LinearGradient(
					begin_x + 0 ,   begin_y + m_getHeight*3/8, 
					begin_x + 0 ,   begin_y + m_getHeight*3/8*2,
	                  Color. YELLOW, Color.GREEN,
	                  Shader.TileMode.CLAMP );
			circlePaint.setAntiAlias(true);
			circlePaint. setShader (mShader);
			
			canvas. drawRect(begin_x + 0,  begin_y + m_getHeight*3/8, begin_x + mRadius,begin_y + m_getHeight*3/8*2, circlePaint);
			
			// Pixels per bpm: the two bars span 3/4 of the height from begin_y. With height 1600
			// the span is 1200 px; with x_maxLimit_HR 190 and x_dispBeg_HR 40 that gives 1200/150
			// = 8 px per bpm. Equal limits give a float division by zero, not an exception.
			float Ergebnis = m_getHeight*3/8*2 / (x_maxLimit_HR - x_dispBeg_HR);
			Maleig.setColor (Color.WHITE);
			Maleig.setTextSize( Tsize(24 ));
			// Every label y is baseline minus (value - x_dispBeg_HR) * Ergebnis. With the numbers
			// above and begin_y 100, 70 bpm lands at 1300 - 30*8 = 1060.
			canvas. drawText(x_maxLimit_HR + "  = 100% = " + tmp_showText100,m_getWidth*1/32, begin_y+m_getHeight*3/8*2-ScH15-(x_maxLimit_HR - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("bpm", (m_getWidth*1/32-3), begin_y+m_getHeight*3/8*2+ScH30-ScH15-(x_maxLimit_HR - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("" + x_90_100_HR_u, m_getWidth*1/32, begin_y+m_getHeight*3/8*2-(x_90_100_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText(" 90% - " + tmp_showText90, begin_x + mRadius+10, begin_y+m_getHeight*3/8*2-(x_90_100_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("" + x_80_90_HR_u, m_getWidth*1/32, begin_y+m_getHeight*3/8*2-(x_80_90_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText(" 80% - " + tmp_showText80, begin_x + mRadius+10, begin_y+m_getHeight*3/8*2-(x_80_90_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("" + x_70_80_HR_u, m_getWidth*1/32, begin_y+m_getHeight*3/8*2-(x_70_80_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText(" 70% - " + tmp_showText70, begin_x + mRadius+10, begin_y+m_getHeight*3/8*2-(x_70_80_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("" + x_60_70_HR_u, m_getWidth*1/32, begin_y+m_getHeight*3/8*2-(x_60_70_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText(" 60% - " + tmp_showText60, begin_x + mRadius+10, begin_y+m_getHeight*3/8*2-(x_60_70_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("" + x_50_60_HR_u, m_getWidth*1/32, begin_y+m_getHeight*3/8*2-(x_50_60_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText(" 50% - " + tmp_showText50, begin_x + mRadius+10, begin_y+m_getHeight*3/8*2-(x_50_60_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("" + 70, m_getWidth*1/32, begin_y+m_getHeight*3/8*2-(70 - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("" + 50, m_getWidth*1/32, begin_y+m_getHeight*3/8*2-(50 - x_dispBeg_HR)*Ergebnis, Maleig);
			// The MIRROR gradient over a short diagonal gives the ball a shaded look.
			mShader = new LinearGradient(
	        		  begin_x + mRadius/2 , begin_y+m_getHeight*3/8*2-(Int_received_BPM - x_dispBeg_HR)*Ergebnis, 
					  begin_x + mRadius/2 + (mRadius*2)/kreis , begin_y+m_getHeight*3/8*2-(Int_received_BPM - x_dispBeg_HR)*Ergebnis+(mRadius*2)/kreis,
	                  Color. WHITE, Color.BLACK,
	                  Shader.TileMode.MIRROR );
			circlePaint.setAntiAlias (true );
			circlePaint. setShader (mShader);    		
			// The ball follows Int_received_BPM without limits, so values outside the zone range
			// draw beyond the bars.
			canvas. drawCircle (begin_x + mRadius/2 , begin_y+m_getHeight*3/8*2-(Int_received_BPM - x_dispBeg_HR)*Ergebnis, mRadius/kreis , circlePaint );
			// Clear the shader so the text and line below use the plain paint color.
			circlePaint. setShader ( null );
	
			circlePaint.setStrokeWidth (3);
			circlePaint.setTextSize( nTsize (34));
			canvas. drawText("Ø", begin_x*7 -50 , begin_y+m_getHeight*3/8*2 + 50-(xx_Int_actual_Mittelwert_aller_BPMs - x_dispBeg_HR)*Ergebnis , circlePaint);

			circlePaint.setTextSize( nTsize (24));
			canvas. drawText("BPM", begin_x*7 - 25 , begin_y+m_getHeight*3/8*2 + 45-(xx_Int_actual_Mittelwert_aller_BPMs - x_dispBeg_HR)*Ergebnis , circlePaint);
			
			// The checks run in order and later ones override. Below 30 gives white even though
			// below x_50_60_HR_u already gave green.
			circlePaint.setColor(Color.YELLOW);
			if(Int_received_BPM > x_80_90_HR_u)
					circlePaint.setColor(Color.RED);
			if(Int_received_BPM < x_50_60_HR_u)
				circlePaint.setColor(Color.GREEN);
			if(Int_received_BPM < 30)
				circlePaint.setColor(Color.WHITE);
			// Nun Mittelwertlinie mit Kreis am Ende
			canvas. drawLine(begin_x + mRadius/2 + mRadius/kreis,begin_y+m_getHeight*3/8*2-(Int_received_BPM - x_dispBeg_HR)*Ergebnis, 
								begin_x*7, begin_y+m_getHeight*3/8*2-( xx_Int_actual_Mittelwert_aller_BPMs - x_dispBeg_HR )*Ergebnis, circlePaint);
			circlePaint.setColor( Color.WHITE);
			canvas.drawCircle (begin_x*7, begin_y+m_getHeight*3/8*2-( xx_Int_actual_Mittelwert_aller_BPMs - x_dispBeg_HR )*Ergebnis, mRadius/kreis/2, circlePaint );
		}
		else
		{
			// In tachometer mode the zone bars are replaced, but the text and buttons below are
			// still drawn.
			myxxxTachometer.update (Int_received_BPM);
			myxxxTachometer.x_male_Zonen_Tacho( canvas);
		}
		
		// Nun den Normalen Text
		
		Maleig.setColor( Color.WHITE);
		Maleig.setTextSize( Tsize(40 )); 				// Große Displayanzahl-Zahl
		
		canvas. drawText(" " + uCONST.DEorEN("number") + " " + x_received_BPM_Counter, this.m_getWidth*19/32, this.m_getHeight*11/16-ScH30, Maleig);
		
		Maleig.setColor( x_COLOR_BPMcurve);
		Maleig.setTextSize( Tsize(100 )); 				// Große Displayanzahl-Zahl
		// The value 333 is shown as " ..." instead of a number.
		if (Int_received_BPM == 333)
		{
			canvas. drawText(" ...", this.m_getWidth*21/32,  this.m_getHeight*12/16+ScH30, Maleig);
		}
		else
		{
			canvas. drawText(" " + Int_received_BPM, this.m_getWidth*21/32,  this.m_getHeight*12/16+ScH30, Maleig);
		}
		
		// The heart is drawn only on even counts, so it blinks as each value arrives.
		if ( x_received_BPM_Counter % 2 == 0 )
		{
			Maleig.setTextSize( Tsize(50 ));
			canvas. drawText(" \u2665", this.m_getWidth*19/32, this.m_getHeight*12/16-ScH10, Maleig);
		}

		Maleig.setTextSize( Tsize(30)); 				// Kleiner
		canvas. drawText(" bpm", this.m_getWidth*19/32, this.m_getHeight*12/16+ScH30, Maleig);
		
		
		
		m_Draw_CircleButton_Help_Info_General( canvas, Maleig);
		m_Draw_CircleButton_SwitchToTachometer( canvas, Maleig);		
		m_Draw_IconButton_Lock_Unlock_screen( canvas, Maleig);
		
		
		// Calling invalidate() from onDraw schedules the next frame at once, so this view redraws
		// continuously and picks up field changes without any other trigger.
		invalidate();
				  
    }
    		
	private void m_Draw_CircleButton_SwitchToTachometer(Canvas canvas, Paint Maleig)
	{
		float mRadius;
		float center_x;
		float center_y;
		
		center_x = ScreenWidth * 13/32;
		center_y = ScreenHeight * 21/32;
		mRadius  = ScreenHeight *  7/128;

		Paint circlePaint = new Paint();
		Shader mShader;
		circlePaint. setStyle ( Paint .Style.FILL);
		circlePaint.setAntiAlias(true);
		
		int Balken_Farbe = Color.rgb( x_COLOR_R, x_COLOR_G, x_COLOR_B);
		
		
		Shader.TileMode tileMODE = Shader.TileMode.MIRROR;
		mShader = new LinearGradient(
        		center_x - 100 , center_y - 100,
				center_x + 300 , center_y + 300,
                 -1,  Balken_Farbe,
                 tileMODE );
		circlePaint. setShader (mShader);
		canvas. drawCircle ( center_x, center_y, mRadius, circlePaint );
		
		Maleig.setColor(Balken_Farbe);
		Maleig.setTextAlign(Paint.Align.CENTER);
		Maleig.setTextSize( Tsize(38 ));
		if (FLAG_SwitchedToTachometer == true)
		{
			canvas. drawText(txt_Balken, center_x, center_y + mRadius/8, Maleig);
		}
		else
		{
			canvas. drawText("" + "Tacho", center_x, center_y + mRadius/8, Maleig);
		}
		// Maleig is shared with onDraw, so alignment goes back to LEFT for the later drawText
		// calls.
		Maleig.setTextAlign(Paint.Align.LEFT);
	}			
	
	/**
	 * Hit test for the Tacho button. It must use the same center and radius formulas as the draw
	 * method. It accepts a square of side 4*mRadius, twice the drawn circle's diameter. With
	 * height 1600, center_y is 1050 and mRadius is 87, because the int division truncates before
	 * the float assignment.
	 */
	private boolean m_Validate_CircleButton_SwitchToTachometer( int touchAtPoint_X, int touchAtPoint_Y )
	{
		float mRadius;
		float center_x;
		float center_y;
		
		center_x = ScreenWidth * 13/32;
		center_y = ScreenHeight * 21/32;
		mRadius  = ScreenHeight *  7/128;

		//*******************************************************************************************
		// Check ob Touch innerhalb äusseren Radius  
		//*******************************************************************************************
		if ( ( touchAtPoint_X  >= center_x - 2*mRadius ) && ( touchAtPoint_X  <= center_x + 2*mRadius ) )
		{
			if ( ( touchAtPoint_Y >= center_y - 2*mRadius ) && ( touchAtPoint_Y <= center_y + 2*mRadius ) )
			{
				return(true);
			}			
		}
		return(false);
	}	
}
  
}
