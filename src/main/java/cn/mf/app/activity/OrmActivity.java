/*
 * Keeps a list of notes on screen and lets the user add and delete them. Typing into the text
 * field enables the add button. Either Done on the keyboard or the button calls addNote, which
 * builds a Note, inserts it through noteDao and reloads the whole list from the notes query into
 * NotesAdapter. Deleting goes the other way: the adapter calls deleteListener, which deletes the
 * note through noteDao and reloads the same way. After every insert and delete the list shows the
 * query's fresh result.
 */
package cn.mf.app.activity;

import carmodel.presenter.EntityQuery;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.mf.app.R;
import cn.mf.app.adapter.NotesAdapter;
import cn.mf.app.bean.Note;
import cn.mf.app.gen.NoteDao;
import cn.mf.app.utils.NoteType;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * ======================================================
 * 描      述：orm
 * ======================================================
 */
public class OrmActivity extends AppCompatActivity {

    private EditText editText;
    /**
     * Query whose list() result fills the adapter; loadNotes runs it again after each insert and
     * delete.
     */
    private EntityQuery<Note> notes;
    private NotesAdapter adapter;
    private View addButton;

    private NoteDao noteDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orm);
        initViews();
    }

    private void loadNotes() {
        List<Note> notesList = notes.list();
        adapter.setNotes(notesList);
    }

    protected void initViews() {
        RecyclerView recyclerViewNotes = (RecyclerView) findViewById(R.id.recyclerViewNotes);
        recyclerViewNotes.setHasFixedSize(true);
        recyclerViewNotes.setLayoutManager(new LinearLayoutManager(this));
        // deleteListener is an instance field set while the activity is constructed, before
        // onCreate, so it is already non-null when handed to the adapter here.
        adapter = new NotesAdapter(deleteListener);
        recyclerViewNotes.setAdapter(adapter);

        addButton = findViewById(R.id.buttonAdd);
        // Starts disabled because the field starts empty; onTextChanged below turns it on once
        // there is text.
        addButton.setEnabled(false);

        editText = (EditText) findViewById(R.id.editTextNote);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Unlike the button, the Done action calls addNote whatever the field holds, empty
                // text included.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    addNote();
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                boolean enable = charSequence.length() != 0;
                addButton.setEnabled(enable);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void onAddButtonClick(View view) {
        addNote();
    }

    private void addNote() {
        String noteText = editText.getText().toString();
        // Clearing the field fires onTextChanged with length 0, which disables the add button
        // again.
        editText.setText("");

        final DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
        // The comment and the date field come from two separate Date objects taken a moment apart.
        String comment = "Added on " + df.format(new Date());

        Note note = new Note();
        note.setText(noteText);
        note.setComment(comment);
        note.setDate(new Date());
        note.setType(NoteType.PICTURE);
        noteDao.insert(note);
        Log.d("DaoExample", "Inserted new note, ID: " + note.getId());

        loadNotes();
    }

    NotesAdapter.OnDeleteListener deleteListener = new NotesAdapter.OnDeleteListener() {
        @Override
        public void onNoteDeleted(int entityId) {
            // The adapter maps the int it passes back to its Note; that note is deleted, then the
            // list is reloaded.
            Note note = adapter.getNote(entityId);
            noteDao.delete(note);
            Log.d("DaoExample", "Deleted note, ID: " + note.getId());
            loadNotes();
        }
    };
}
