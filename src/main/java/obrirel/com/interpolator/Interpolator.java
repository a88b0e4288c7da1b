/*
 * An Android screen with two tabs that interpolate from numbers typed into text fields: one tab
 * does linear interpolation in one variable, the other bilinear interpolation over two variables.
 * onCreate builds the tabs, looks up every field and registers the activity as the click listener
 * of both calculate buttons. onClick then reads the pressed button's tab, parses its fields as
 * floats and writes the result both into a result field and into a "res = " label. The options
 * menu adds a Clean item that empties every input and output, relying on the fields found in
 * onCreate.
 */
package obrirel.com.interpolator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

public class Interpolator extends AppCompatActivity implements View.OnClickListener {
    
    /**
     * Item id used both when the Clean item is added and when it is matched in
     * onOptionsItemSelected.
     */
    final int MENU_CLEAN=1;
    /**
     * The d-prefixed fields belong to the second tab; per the formulas, dfxy00, dfxy20, dfxy02 and
     * dfxy22 hold the function at (x0,y0), (x2,y0), (x0,y2) and (x2,y2), the first digit indexing
     * x and the second y.
     */
    EditText x0,x1,x2,dx0,dx1,dx2,fx0,fx2,dy0,dy1,dy2,dfxy00,dfxy22,dfxy02,dfxy20;
    /**
     * Outputs are plain TextViews, filled only by onClick and emptied by Clean.
     */
    TextView fx1,dfxy1,resint,resDI;
    Button calculate,dcalculate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpolator);
        TabHost tabs=(TabHost)findViewById(R.id.tabHost);
        // A TabHost found with findViewById must be set up before tabs can be added to it.
        tabs.setup();
        TabHost.TabSpec spec=tabs.newTabSpec("tag1");
        spec.setIndicator("Линейная интерполяция");
        spec.setContent(R.id.tab1);
        tabs.addTab(spec);

        spec=tabs.newTabSpec("tag2");
        spec.setIndicator("Двойная линейная интерполяция");
        spec.setContent(R.id.tab2);
        tabs.addTab(spec);

        tabs.setCurrentTabByTag("tag1");

        x0=(EditText)findViewById(R.id.vx0);
        x1=(EditText)findViewById(R.id.vx1);
        x2=(EditText)findViewById(R.id.vx2);

        dx0=(EditText)findViewById(R.id.dvx0);
        dx1=(EditText)findViewById(R.id.dvx1);
        dx2=(EditText)findViewById(R.id.dvx2);
        dy0=(EditText)findViewById(R.id.dvy0);
        dy1=(EditText)findViewById(R.id.dvy1);
        dy2=(EditText)findViewById(R.id.dvy2);

        fx0=(EditText)findViewById(R.id.vfx0);
        fx2=(EditText)findViewById(R.id.vfx2);

        dfxy00=(EditText)findViewById(R.id.f00);
        dfxy22=(EditText)findViewById(R.id.f22);
        dfxy02=(EditText)findViewById(R.id.f02);
        dfxy20=(EditText)findViewById(R.id.f20);


        fx1=(TextView)findViewById(R.id.vfx1);
        dfxy1=(TextView)findViewById(R.id.f11);

        calculate=(Button)findViewById(R.id.calculate);
        dcalculate=(Button)findViewById(R.id.calculate2);
        resint=(TextView)findViewById(R.id.resi);
        resDI=(TextView)findViewById(R.id.resDI);
        // One listener serves both buttons; onClick tells them apart by view id.
        calculate.setOnClickListener(this);
        dcalculate.setOnClickListener(this);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Returning true lets the menu be shown.
        menu.add(Menu.NONE,MENU_CLEAN,Menu.NONE,"Clean");
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){
            case MENU_CLEAN:
                x0.setText("");
                x1.setText("");
                x2.setText("");
                dx0.setText("");
                dx1.setText("");
                dx2.setText("");
                dy0.setText("");
                dy1.setText("");
                dy2.setText("");
                fx0.setText("");
                fx2.setText("");
                dfxy00.setText("");
                dfxy22.setText("");
                dfxy02.setText("");
                dfxy20.setText("");
                fx1.setText("");
                dfxy1.setText("");
                resint.setText("");
                resDI.setText("");

        }
        // Clean still passes the item on to the superclass, as does every other item, and returns
        // its answer.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onClick(View v) {
        float vx0,vx1,vx2;
        float vfx0,vfx2,vfx1;
        float dvx0, dvx1, dvx2, dvy0, dvy1, dvy2, dvfxy02,dvfxy20,dvfxy00,dvfxy22,x_t1,x_t2,y_t;
        // With h fixed at 1, the division by h in the linear formula leaves the slope unchanged.
        float h=1;

        // Only the two button ids are handled; any other view does nothing.
        switch(v.getId()){
            case R.id.calculate2:

                // If any of the ten fields is empty, nothing is computed and the previous result
                // stays on screen.
                if(TextUtils.isEmpty(dx0.getText().toString())|| TextUtils.isEmpty(dx1.getText().toString())
                        || TextUtils.isEmpty(dx2.getText().toString())||TextUtils.isEmpty(dy0.getText().toString())
                        ||TextUtils.isEmpty(dy1.getText().toString())||TextUtils.isEmpty(dy2.getText().toString())
                        ||TextUtils.isEmpty(dfxy02.getText().toString())||TextUtils.isEmpty(dfxy20.getText().toString())
                        ||TextUtils.isEmpty(dfxy00.getText().toString())||TextUtils.isEmpty(dfxy22.getText().toString()))
                {
                    // не все поля заполнены - ничего не считаем
                } else try {
                    // преобразуем введённые значения в числовой тип
                    dvx0=Float.parseFloat(dx0.getText().toString());
                    dvx1=Float.parseFloat(dx1.getText().toString());
                    dvx2=Float.parseFloat(dx2.getText().toString());
                    dvy0=Float.parseFloat(dy0.getText().toString());
                    dvy1=Float.parseFloat(dy1.getText().toString());
                    dvy2=Float.parseFloat(dy2.getText().toString());

                    dvfxy02=Float.parseFloat(dfxy02.getText().toString());
                    dvfxy20=Float.parseFloat(dfxy20.getText().toString());
                    dvfxy00=Float.parseFloat(dfxy00.getText().toString());
                    dvfxy22=Float.parseFloat(dfxy22.getText().toString());

                    // Interpolates along x on the y0 row; e.g. x0=0, x1=1, x2=4 give weights 0.75
                    // and 0.25, so f00=2, f20=6 yield 3. Equal x0 and x2 make float division give
                    // NaN or infinity rather than an exception.
                    x_t1=((dvx2-dvx1)/(dvx2-dvx0))*dvfxy00+((dvx1-dvx0)/(dvx2-dvx0))*dvfxy20;
                    // The same x weights, applied on the y2 row.
                    x_t2=((dvx2-dvx1)/(dvx2-dvx0))*dvfxy02+((dvx1-dvx0)/(dvx2-dvx0))*dvfxy22;
                    // Interpolates between the two row results along y, weighted by where y1 lies
                    // between y0 and y2.
                    y_t=((dvy2-dvy1)/(dvy2-dvy0))*x_t1+((dvy1-dvy0)/(dvy2-dvy0))*x_t2;

                    // Concatenating with "" turns the float into its decimal text.
                    dfxy1.setText("" + y_t);
                    resDI.setText("res = "+y_t);
                } catch (NumberFormatException e) {
                    // A lone "-" or "." is no number: nothing is computed, as for an empty field.
                }

                break;

            case R.id.calculate:

                if(TextUtils.isEmpty(x0.getText().toString()) || TextUtils.isEmpty(x1.getText().toString())
                        || TextUtils.isEmpty(x2.getText().toString())|| TextUtils.isEmpty(fx0.getText().toString())
                        || TextUtils.isEmpty(fx2.getText().toString()))
                {
                    // не все поля заполнены - ничего не считаем
                } else try {
                    // преобразуем введённые значения в числовой тип
                    vx0=Float.parseFloat(x0.getText().toString());
                    vx1=Float.parseFloat(x1.getText().toString());
                    vx2=Float.parseFloat(x2.getText().toString());
                    vfx0=Float.parseFloat(fx0.getText().toString());
                    vfx2=Float.parseFloat(fx2.getText().toString());

                    // Example: x0=0, x1=2, x2=4, f(x0)=10, f(x2)=20 gives 10+0.5*10=15; an x1
                    // outside x0..x2 extrapolates along the same line.
                    vfx1=vfx0+((vx1-vx0)/(vx2-vx0))*((vfx2-vfx0)/h);

                    fx1.setText("" + vfx1);
                    resint.setText("res = "+vfx1);
                } catch (NumberFormatException e) {
                    // A lone "-" or "." is no number: nothing is computed, as for an empty field.
                }


                break;
        }

    }
}
