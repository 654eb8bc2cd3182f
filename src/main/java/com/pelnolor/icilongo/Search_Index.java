/*
 * Shows the shared song titles in a list and in an autocomplete search box, and opens a dialog
 * holding the chosen title from either one. onCreateView inflates the layout and keeps the hosting
 * activity in context, and onStart then finds every view through that activity and wires the
 * listeners, so the layout must be attached before onStart runs. Both click paths build the same
 * dialog from the sotho layout and close it with its close button. The list background comes from
 * the bgColor entry in the default shared preferences.
 */
package com.pelnolor.icilongo;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

public class Search_Index extends Fragment {

    /**
     * Hosting activity, set in onCreateView and used by onStart, the listeners and finish; it is
     * null until onCreateView has run.
     */
    Activity context;
    // The song titles, shared with the Index tab.
    String[] dataArray = Icilongo_Index.dataArray;
    private ListView mainListView;
    private ArrayAdapter<String> listAdapter ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context = getActivity();
        View rootView = inflater.inflate(R.layout.sotho_index, container, false);
        // Replaces the default uncaught-exception handler for the whole process, and does so again
        // each time this view is created.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this.context, MainActivity.class));
        return rootView;
    }

    /**
     * The views are looked up with context.findViewById, which searches the activity's whole view
     * tree, so the ids must exist in the attached layout or the calls below will fail with null.
     */
    @Override
    public void onStart() {
        super.onStart();

// Find the ListView resource.
        mainListView = (ListView) context.findViewById( R.id.listview1 );

// Create ArrayAdapter using the data list.
        listAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, dataArray);

// Set the ArrayAdapter as the ListView's adapter.
        mainListView.setAdapter( listAdapter );

// Filtering
        mainListView.setTextFilterEnabled(true);

        // Show the clicked entry in a dialog
        mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The row layout simple_list_item_1 is a single TextView, which is why the clicked
            // view can be cast to TextView and its text copied.
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // ListView clicked item view
                TextView searchResult = (TextView) view;

                // A new dialog is built on every click and stays open until its close button
                // dismisses it.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.sotho);
                dialog.setTitle("Search Results");

                // set the custom dialog components - text and button
                TextView text = (TextView) dialog.findViewById(R.id.results);
                text.setText(searchResult.getText());
                text.setTextSize(18);
                text.setBackgroundResource(R.drawable.background9);
                // The long-click listener consumes the event, and long-clicking is then switched
                // off as well, so no long-press action reaches the result text.
                text.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                text.setLongClickable(false);

                Button dialogButton = (Button) dialog.findViewById(R.id.close);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        final AutoCompleteTextView mySearch2 = (AutoCompleteTextView) context.findViewById(R.id.autoCompleteTextView1);
        // This adapter uses the same array as the list, so the suggestions and the list entries
        // match.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,android.R.layout.simple_dropdown_item_1line, dataArray);
        // With a threshold of 1, suggestions appear as soon as one character is typed.
        mySearch2.setThreshold(1);
        mySearch2.setAdapter(adapter);
        mySearch2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Get the selected item from the adapter
                String selection = parent.getItemAtPosition(position).toString();
                // Puts the chosen title into the box, so the dialog title reads "Search Results: "
                // followed by that title.
                mySearch2.setText(selection);
                // The dropdown row from simple_dropdown_item_1line is a TextView whose text is the
                // chosen suggestion, so the dialog shows the same title as the box.
                TextView searchResult = (TextView) view;
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.sotho);
                dialog.setTitle("Search Results: " + mySearch2.getText());

                // set the custom dialog components - text and button
                TextView text = (TextView) dialog.findViewById(R.id.results);
                text.setText(searchResult.getText());
                text.setTextSize(18);
                text.setBackgroundResource(R.drawable.background9);
                text.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                text.setLongClickable(false);

                Button dialogButton = (Button) dialog.findViewById(R.id.close);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        //Clear Text
        ImageButton clear = (ImageButton)context.findViewById(R.id.clear);


        // Visibility is decided once, when onStart runs. With no selection in the box, the clear
        // button is shown.
        if(mySearch2.hasSelection())
        {
            clear.setVisibility(View.GONE);
        }
        else
        {
            clear.setVisibility(View.VISIBLE);
        }

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the search box. The list and any open dialog are left as they are.
                mySearch2.setText("");
            }
        });

//        Preference Values
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // When bgColor has not been set, the "NULL" default falls to the last branch. For example,
        // "1" or an unset value gives the light background, and only "2" gives the dark one.
        String bgColor = prefs.getString("bgColor","NULL");

        if("1".equals(bgColor))
        {
            mainListView.setBackgroundColor(context.getResources().getColor(android.R.color.background_light));
        } else if ("2".equals(bgColor)) {
            mainListView.setBackgroundColor(context.getResources().getColor(android.R.color.background_dark));
        }
        else
            {
            mainListView.setBackgroundColor(context.getResources().getColor(android.R.color.background_light));
            }


    }

    /**
     * Closes the hosting activity and not just this fragment; context must already be set by
     * onCreateView.
     */
    protected void finish(){
        context.finish();
    }

}
